package app.ui.theme4;

import app.drawing.f0_2;

/**
 * ColorSchemeKt reads these fields in its own initializer, which runs this static block first.
 */
public abstract class ColorPaletteKt {

    /**
     * Used for container and content in both the light and dark sets.
     */
    public static final long blueAccent;

    /**
     * surfaceWhite is the light border colour and dividerGray the dark one.
     */
    public static final long surfaceWhite;
    public static final long dividerGray;

    static {
        // The whole palette is converted; only three of its entries are kept.
        f0_2.d(4294967295L);
        surfaceWhite = f0_2.d(4294309365L);
        f0_2.d(4292269782L);
        f0_2.d(4290624957L);
        f0_2.d(4289243304L);
        // Moving an assignment to another call changes every ColorSet that reads the field.
        blueAccent = f0_2.d(4287072135L);
        f0_2.d(4285558896L);
        f0_2.d(4284045657L);
        f0_2.d(4282466625L);
        dividerGray = f0_2.d(4280887593L);
        f0_2.d(4279571733L);
        // These four fit in an int and go through f0_2.c. The rest exceed 2147483647, for example
        // 4294967295, so they need the long form.
        f0_2.c(335544320);
        f0_2.c(520093696);
        f0_2.c(352321535);
        f0_2.c(536870911);
        f0_2.d(4294766847L);
        f0_2.d(4294364415L);
        f0_2.d(4293960703L);
        f0_2.d(4293229821L);
        f0_2.d(4291124698L);
        f0_2.d(4289412801L);
        f0_2.d(4288219569L);
        f0_2.d(4285661317L);
        f0_2.d(4283105368L);
        f0_2.d(4281008179L);
        f0_2.d(4294967295L);
        f0_2.d(4294308863L);
        f0_2.d(4292596991L);
        f0_2.d(4291015679L);
        f0_2.d(4289499647L);
        f0_2.d(4288048890L);
        f0_2.d(4286534624L);
        f0_2.d(4285411540L);
        f0_2.d(4283695279L);
        f0_2.d(4281729142L);
        f0_2.d(4280156231L);
        f0_2.d(4294967295L);
        f0_2.d(4293916415L);
        f0_2.d(4290960383L);
        f0_2.d(4288070143L);
        f0_2.d(4284851455L);
        f0_2.d(4281239293L);
        f0_2.d(4278217698L);
        f0_2.d(4278213054L);
        f0_2.d(4278206863L);
        f0_2.d(4278266464L);
        f0_2.d(4278195770L);
        f0_2.d(4294967295L);
        f0_2.d(4293261823L);
        f0_2.d(4287817210L);
        f0_2.d(4286040799L);
        f0_2.d(4284264388L);
        f0_2.d(4282356904L);
        f0_2.d(4279663247L);
        f0_2.d(4278216313L);
        f0_2.d(4278209626L);
        f0_2.d(4278202940L);
        f0_2.d(4278197283L);
        f0_2.d(4294967295L);
        f0_2.d(4292476915L);
        f0_2.d(4287425232L);
        f0_2.d(4285714358L);
        f0_2.d(4283938205L);
        f0_2.d(4281965186L);
        f0_2.d(4278419047L);
        f0_2.d(4278217559L);
        f0_2.d(4278210368L);
        f0_2.d(4278203434L);
        f0_2.d(4278197783L);
        f0_2.d(4294967295L);
        f0_2.d(4292804582L);
        f0_2.d(4287360680L);
        f0_2.d(4285518478L);
        f0_2.d(4283808118L);
        f0_2.d(4281769308L);
        f0_2.d(4279009603L);
        f0_2.d(4278218038L);
        f0_2.d(4278210855L);
        f0_2.d(4278203927L);
        f0_2.d(4278198027L);
        f0_2.d(4294967295L);
        f0_2.d(4293525448L);
        f0_2.d(4290832002L);
        f0_2.d(4289055334L);
        f0_2.d(4287541581L);
        f0_2.d(4285830705L);
        f0_2.d(4284119555L);
        f0_2.d(4283131648L);
        f0_2.d(4281814016L);
        f0_2.d(4280496640L);
        f0_2.d(4279376896L);
        f0_2.d(4294963936L);
        f0_2.d(4294826907L);
        f0_2.d(4294360687L);
        f0_2.d(4293040434L);
        f0_2.d(4291263766L);
        f0_2.d(4288896768L);
        f0_2.d(4286138112L);
        f0_2.d(4284101888L);
        f0_2.d(4282065408L);
        f0_2.d(4280423424L);
        f0_2.d(4294967295L);
        f0_2.d(4294963948L);
        f0_2.d(4294889397L);
        f0_2.d(4294944636L);
        f0_2.d(4294019156L);
        f0_2.d(4292241967L);
        f0_2.d(4290465536L);
        f0_2.d(4288430336L);
        f0_2.d(4285804032L);
        f0_2.d(4283243520L);
        f0_2.d(4281142528L);
        f0_2.d(4294963951L);
        f0_2.d(4294823367L);
        f0_2.d(4294944404L);
        f0_2.d(4294866783L);
        f0_2.d(4294004019L);
        f0_2.d(4292160269L);
        f0_2.d(4289993728L);
        f0_2.d(4286976512L);
        f0_2.d(4284025088L);
        f0_2.d(4281598720L);
    }
}
