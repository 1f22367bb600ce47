/*
 * Converts a fixed list of color numbers with ColorKt.Color when the class is first initialized
 * and keeps three results as public long constants. ColorSchemeKt reads those constants for its
 * light and dark sets, so touching either class runs this whole block once. The constants are
 * plain longs because that is the form ColorKt.Color's result takes when seen from Java.
 */
package app.ui.theme4;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPaletteKt {

    /**
     * Used as both the container and the content color in both ColorSchemeKt sets; it is the sixth
     * value converted below.
     */
    public static final long blueAccent;

    /**
     * The second value converted; it fills the border slot of lightColors.
     */
    public static final long surfaceWhite;
    /**
     * The tenth value converted; it fills the border slot of darkColors.
     */
    public static final long dividerGray;

    static {
        // The whole palette is converted; only three of its entries are kept.
        ColorKt.Color(4294967295L);
        // Each kept value comes only from the call on its own line, so the discarded calls around
        // it do not affect it.
        surfaceWhite = ColorKt.Color(4294309365L);
        ColorKt.Color(4292269782L);
        ColorKt.Color(4290624957L);
        ColorKt.Color(4289243304L);
        blueAccent = ColorKt.Color(4287072135L);
        ColorKt.Color(4285558896L);
        ColorKt.Color(4284045657L);
        ColorKt.Color(4282466625L);
        dividerGray = ColorKt.Color(4280887593L);
        ColorKt.Color(4279571733L);
        // These four fit in an int and go through ColorKt.Color(int). The rest exceed 2147483647, for example
        // 4294967295, so they need the long form.
        ColorKt.Color(335544320);
        ColorKt.Color(520093696);
        ColorKt.Color(352321535);
        ColorKt.Color(536870911);
        // No result from here on is assigned. A number can repeat, as 4294967295L does several
        // times, and each occurrence is converted separately. A new constant needs its own
        // assignment like the three above.
        ColorKt.Color(4294766847L);
        ColorKt.Color(4294364415L);
        ColorKt.Color(4293960703L);
        ColorKt.Color(4293229821L);
        ColorKt.Color(4291124698L);
        ColorKt.Color(4289412801L);
        ColorKt.Color(4288219569L);
        ColorKt.Color(4285661317L);
        ColorKt.Color(4283105368L);
        ColorKt.Color(4281008179L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294308863L);
        ColorKt.Color(4292596991L);
        ColorKt.Color(4291015679L);
        ColorKt.Color(4289499647L);
        ColorKt.Color(4288048890L);
        ColorKt.Color(4286534624L);
        ColorKt.Color(4285411540L);
        ColorKt.Color(4283695279L);
        ColorKt.Color(4281729142L);
        ColorKt.Color(4280156231L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4293916415L);
        ColorKt.Color(4290960383L);
        ColorKt.Color(4288070143L);
        ColorKt.Color(4284851455L);
        ColorKt.Color(4281239293L);
        ColorKt.Color(4278217698L);
        ColorKt.Color(4278213054L);
        ColorKt.Color(4278206863L);
        ColorKt.Color(4278266464L);
        ColorKt.Color(4278195770L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4293261823L);
        ColorKt.Color(4287817210L);
        ColorKt.Color(4286040799L);
        ColorKt.Color(4284264388L);
        ColorKt.Color(4282356904L);
        ColorKt.Color(4279663247L);
        ColorKt.Color(4278216313L);
        ColorKt.Color(4278209626L);
        ColorKt.Color(4278202940L);
        ColorKt.Color(4278197283L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4292476915L);
        ColorKt.Color(4287425232L);
        ColorKt.Color(4285714358L);
        ColorKt.Color(4283938205L);
        ColorKt.Color(4281965186L);
        ColorKt.Color(4278419047L);
        ColorKt.Color(4278217559L);
        ColorKt.Color(4278210368L);
        ColorKt.Color(4278203434L);
        ColorKt.Color(4278197783L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4292804582L);
        ColorKt.Color(4287360680L);
        ColorKt.Color(4285518478L);
        ColorKt.Color(4283808118L);
        ColorKt.Color(4281769308L);
        ColorKt.Color(4279009603L);
        ColorKt.Color(4278218038L);
        ColorKt.Color(4278210855L);
        ColorKt.Color(4278203927L);
        ColorKt.Color(4278198027L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4293525448L);
        ColorKt.Color(4290832002L);
        ColorKt.Color(4289055334L);
        ColorKt.Color(4287541581L);
        ColorKt.Color(4285830705L);
        ColorKt.Color(4284119555L);
        ColorKt.Color(4283131648L);
        ColorKt.Color(4281814016L);
        ColorKt.Color(4280496640L);
        ColorKt.Color(4279376896L);
        ColorKt.Color(4294963936L);
        ColorKt.Color(4294826907L);
        ColorKt.Color(4294360687L);
        ColorKt.Color(4293040434L);
        ColorKt.Color(4291263766L);
        ColorKt.Color(4288896768L);
        ColorKt.Color(4286138112L);
        ColorKt.Color(4284101888L);
        ColorKt.Color(4282065408L);
        ColorKt.Color(4280423424L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294963948L);
        ColorKt.Color(4294889397L);
        ColorKt.Color(4294944636L);
        ColorKt.Color(4294019156L);
        ColorKt.Color(4292241967L);
        ColorKt.Color(4290465536L);
        ColorKt.Color(4288430336L);
        ColorKt.Color(4285804032L);
        ColorKt.Color(4283243520L);
        ColorKt.Color(4281142528L);
        ColorKt.Color(4294963951L);
        ColorKt.Color(4294823367L);
        ColorKt.Color(4294944404L);
        ColorKt.Color(4294866783L);
        ColorKt.Color(4294004019L);
        ColorKt.Color(4292160269L);
        ColorKt.Color(4289993728L);
        ColorKt.Color(4286976512L);
        ColorKt.Color(4284025088L);
        ColorKt.Color(4281598720L);
    }
}
