/*
 * Wraps one of eight static read methods of ConnectedChannelsJsonReader as a no-argument
 * Function0, so a read can be held now and run later. The index fixed at construction picks the
 * method. invoke passes the stored reader to that method and returns its result unchanged.
 */
package app.channels.reader;

import com.evrilin.ui.page.channels.data.ConnectedChannelsJsonReader;

import kotlin.jvm.functions.Function0;

public final class ConnectedChannelsReadInvoker implements Function0 {
    public final int index;
    public final ConnectedChannelsJsonReader reader;

    public ConnectedChannelsReadInvoker(ConnectedChannelsJsonReader connectedChannelsJsonReader, int index) {
        this.index = index;
        this.reader = connectedChannelsJsonReader;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ConnectedChannelsJsonReader reader = this.reader;
        // Indices 0 through 6 select the first through seventh reads. 7 and every other value,
        // negative ones included, fall to the eighth, so no index makes invoke throw here.
        switch (index) {
            case 0:
                return ConnectedChannelsJsonReader.readFirstChannel(reader);
            case 1:
                return ConnectedChannelsJsonReader.readSecondChannel(reader);
            case 2:
                return ConnectedChannelsJsonReader.readThirdChannel(reader);
            case 3:
                return ConnectedChannelsJsonReader.readFourthChannel(reader);
            case 4:
                return ConnectedChannelsJsonReader.readFifthChannel(reader);
            case 5:
                return ConnectedChannelsJsonReader.readSixthChannel(reader);
            case 6:
                return ConnectedChannelsJsonReader.readSeventhChannel(reader);
            default:
                return ConnectedChannelsJsonReader.readEighthChannel(reader);
        }
    }
}
