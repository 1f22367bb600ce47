/*
 * Holds a MediaRecorder, its output file and its format, and passes 8 to the AutofillHintsUtils
 * base. Only the format is null-checked, through getClass().
 */
package app.audio2;

import android.media.MediaRecorder;

import java.io.File;

import app.autofill.AutofillHintsUtils;

public final class RecordingSession extends AutofillHintsUtils {
    public final MediaRecorder recorder;
    public final File outputFile;
    public final EmailCreator format;

    public RecordingSession(MediaRecorder mediaRecorder, File file, EmailCreator emailCreator) {
        super(8);
        emailCreator.getClass();
        this.recorder = mediaRecorder;
        this.outputFile = file;
        this.format = emailCreator;
    }
}
