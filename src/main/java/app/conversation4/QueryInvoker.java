/*
 * Packs many small callbacks into one Function1: the kind chosen at construction selects a branch
 * in invoke, and first and second carry the values that branch casts and combines with the single
 * argument. Kinds 0 to 3 and 5 to 13 take a SqlDatabase and do one database step, either inserting
 * an entity through a DAO's insert adapter or compiling, binding, stepping and closing a
 * statement. The other kinds react to UI inputs such as draw scopes, semantics, lazy list
 * builders, sizes, lifecycle events and selected values. Kind 23 creates a kind-24 instance for
 * its nested draw pass, and any thrown exception leaves invoke unchecked.
 */
package app.conversation4;

import animation.AnimationDriver;
import animation.LayoutState;

import app.automation3.AutomationDbo;
import app.automation3.BuilderKind;
import app.automation3.SyvoTroConfig;
import app.automation3.PageRepositoryImpl;
import app.automation3.PostRef;
import app.automation3.Statistics;
import app.callbacks.ComposeState;
import app.callbacks.FloatState;
import androidx.compose.runtime.MutableState;
import app.compat.ApiCompat;
import app.compose.ComposeLambda2;
import app.compose.lambda.ComposableLambdaImpl;
import app.connect.facebook.ConnectFacebookView;
import app.connect.facebook.Connections;
import app.core2.FeedbackHelpers;
import app.coroutine.cancel.CoroutineLauncher2;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines4.LazyItemsOwner;
import app.data.model.Gender;
import app.data.model.UserDbo;
import app.data.model.UserStatus;
import app.database.DensityScope;
import app.database.helper.DbHelper;
import app.database.sql.SqlDatabase;
import app.database.sql.SqlStatement;
import app.drawing.Colors;
import app.drawing.FloatSink;
import app.drawing.Outline;
import app.drawing.ShadowBrush;
import app.drawing.ops.CanvasDrawScope;
import app.drawing.ops.ContentDrawScope;
import app.drawing.ops.DrawScope;
import app.drawmodifier.ActionLambda;
import app.drawmodifier.DrawDensity;
import app.input.pointer.PointerEvent;
import app.input.pointer.Size2;
import app.jobs.JobData;
import app.jobs.JobState;
import app.jobs.converters.JobStateConverters;
import button.BlockMapper;
import app.picker.SelectionCallback;
import app.semantics.Semantics;
import app.semantics.SemanticsScope;
import app.send.DispatchedSuspendAction;
import app.ui.actioncard.ActionListener;
import app.ui.actions2.Checkable;
import app.ui.attachments.ComposeUtils;
import app.ui.dimens.Dimens;
import app.ui.html.FunctionWrapper;
import app.ui.lambdas.AlignmentSpec;
import app.ui.lambdas.FocusState;
import app.ui.lambdas.GradientSpec;
import app.ui.lambdas.OffsetMath;
import app.ui.lambdas.ScrollAnimationState;
import app.ui.lambdas.ScrollController;
import app.ui.lambdas.ShadowParams;
import app.ui.lambdas.TextFieldState;
import app.ui.lambdas.TimestampFormatter;
import app.ui.lambdas.TimestampHolder;
import app.ui.result.PayloadItem;
import app.ui.screens.ListGetterLambda;
import app.util.checks.Preconditions;
import app.workdb.JobSpec;
import app.workdb.JobSpecDao;
import app.workdb.KeyedBlob;
import app.workdb.KeyedBlobDao;
import app.workdb.KeyedEntry;
import app.workdb.KeyedEntryDao;
import app.workdb.NullCheckedStringPair;
import app.workdb.NullCheckedStringPairDao;
import app.workdb.Preference;
import app.workdb.PreferenceDao;
import app.workdb.StringEntry;
import app.workdb.StringEntryDao;
import app.workdb.StringPair;
import app.workdb.StringPairDao;
import com.evrilin.ui.automations.list2.base.domain.AutomationBo;
import compose.lazy.LazyListBuilder;
import draggable.AccessibilityRegistrar;
import draggable.AccessibilityStateHolder;
import draggable.AccessibilityStateListener;
import draggable.TouchExplorationListener;
import pagejson.PageAbilityCodec;
import ui.items.ItemContentRenderer;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.internal.measurement.g4_2;
import com.evrilin.domain.entity.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Function whose behaviour is selected by {@code kind}; {@code first} and {@code second} hold the captured values.
 */
public final class QueryInvoker implements Function1 {
    /**
     * Fixed at construction and read only by the switch in invoke; any value without its own
     * branch falls to the default, which treats first as an optional Function1 and second as its
     * argument.
     */
    public final int kind;
    /**
     * Meaning depends on kind; a value of the wrong type only shows up when invoke casts it, as a
     * ClassCastException.
     */
    public final Object first;
    /**
     * Paired with first by kind; some branches never read it, such as kind 19, which only uses
     * first and the argument.
     */
    public final Object second;

    /**
     * Builds kind 22: the animation driver becomes first and is read back as the scale state, and
     * the mutable state becomes second, which holds the last scaled size.
     */
    public QueryInvoker(AlignmentSpec alignmentSpec, AnimationDriver animationDriver, MutableState mutableState) {
        this.kind = 22;
        this.first = animationDriver;
        this.second = mutableState;
    }

    /**
     * p0 is the per-call input, whose type depends on kind; most branches return Unit, while kinds
     * 1 and 3 return a list of rows, kind 10 the count of changed rows, kind 14 a new
     * TimestampHolder and kind 23 whatever drawWith returns.
     */
    @Override
    public final Object invoke(Object p0) {
        // Every branch runs inside this try, so an exception from a statement, cast or callback
        // goes through sneakyThrow as the same object instead of being wrapped.
        try {
            switch (this.kind) {
                // Inserts one user through the DAO's helper into the database passed as p0,
                // returning only after the helper call completes.
                case 0: {
                    UserDao userDao = (UserDao) this.first;
                    UserDbo user = (UserDbo) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    userDao.helper.insert(database, user);
                    return Unit.INSTANCE;
                }
                case 1: {
                    String id = (String) this.second;
                    UserDao userDao = (UserDao) this.first;
                    SqlDatabase database = (SqlDatabase) p0;
                    // Looks up users by id; the loop below collects every matching row, so the
                    // result is a list, empty when no row has this id.
                    SqlStatement sqlStatementCompileStatement = database.compileStatement("\n        SELECT * FROM users\n        WHERE id = ?\n        ");
                    try {
                        sqlStatementCompileStatement.bindString(1, id);
                        // Column positions are resolved by name once, before stepping, so each row
                        // is then read by index rather than by name.
                        int columnIndexOrThrow = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement, "id");
                        int columnIndexOrThrow2 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement, "name");
                        int columnIndexOrThrow3 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement, "avatar_url");
                        int columnIndexOrThrow4 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement, "gender");
                        int columnIndexOrThrow5 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement, "status");
                        int columnIndexOrThrow6 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement, "ts_added");
                        ArrayList arrayList = new ArrayList();
                        while (sqlStatementCompileStatement.step()) {
                            String string = sqlStatementCompileStatement.getString(columnIndexOrThrow);
                            String string2 = sqlStatementCompileStatement.getString(columnIndexOrThrow2);
                            // avatar_url may be null and is read only when present, whereas id,
                            // name and ts_added are read without a null check.
                            String string3 = sqlStatementCompileStatement.isNull(columnIndexOrThrow3) ? null : sqlStatementCompileStatement.getString(columnIndexOrThrow3);
                            Gender gender;
                            // A null gender column yields a null Gender; non-null text must match
                            // one of the three constant names exactly, case included, so "male" is
                            // not accepted.
                            if (sqlStatementCompileStatement.isNull(columnIndexOrThrow4)) {
                                gender = null;
                            } else {
                                String string4 = sqlStatementCompileStatement.getString(columnIndexOrThrow4);
                                switch (string4) {
                                    case "Male":
                                        gender = Gender.Male;
                                        break;
                                    case "Unknown":
                                        gender = Gender.Unknown;
                                        break;
                                    case "Female":
                                        gender = Gender.Female;
                                        break;
                                    default:
                                        gender = null;
                                        // Unknown text is reported through Preconditions.fail; if
                                        // that call returns, the row is still added with a null
                                        // gender.
                                        Preconditions.fail("Can't convert value to enum, unknown value: ".concat(string4));
                                        break;
                                }
                            }
                            // Status is read without a null check and mapped by
                            // UserDao.parseStatus, which reports unknown text the same way as
                            // gender.
                            UserStatus status = UserDao.parseStatus(sqlStatementCompileStatement.getString(columnIndexOrThrow5));
                            arrayList.add(new UserDbo(string, string2, string3, gender, status, sqlStatementCompileStatement.getLong(columnIndexOrThrow6)));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement even when a cast, a column
                        // lookup or a parse throws partway through the rows.
                        sqlStatementCompileStatement.close();
                    }
                }
                case 2: {
                    UserDao userDao = (UserDao) this.first;
                    // Inserts the whole list through the helper's insertAll in one call rather
                    // than one insert per user.
                    ArrayList users = (ArrayList) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    userDao.helper.insertAll(database, users);
                    return Unit.INSTANCE;
                }
                case 3: {
                    Page.Id id2 = (Page.Id) this.first;
                    PageRepositoryImpl pageRepositoryImpl = (PageRepositoryImpl) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    // Fetches the automations of one page under one alias, newest last_update
                    // first, with the row count capped by the bound LIMIT.
                    SqlStatement sqlStatementCompileStatement2 = database.compileStatement("SELECT * FROM automations WHERE page_id = ? AND alias = ? ORDER BY last_update DESC LIMIT ?");
                    try {
                        sqlStatementCompileStatement2.bindString(1, PageAbilityCodec.idToString(id2));
                        sqlStatementCompileStatement2.bindString(2, "recent_automations");
                        // The alias is bound as the fixed text recent_automations and the LIMIT as
                        // 5, so a page with eight matching rows yields its five most recent.
                        sqlStatementCompileStatement2.bindLong(3, 5);
                        int columnIndexOrThrow7 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "page_id");
                        int columnIndexOrThrow8 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "alias");
                        int columnIndexOrThrow9 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "path");
                        int columnIndexOrThrow10 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "name");
                        int columnIndexOrThrow11 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "namespace");
                        int columnIndexOrThrow12 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "last_update");
                        int columnIndexOrThrow13 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "channels");
                        int columnIndexOrThrow14 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "status");
                        int columnIndexOrThrow15 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "processing_locally");
                        int columnIndexOrThrow16 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "stats_runs");
                        int columnIndexOrThrow17 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "stats_clicks");
                        int columnIndexOrThrow18 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "post_media_url");
                        int columnIndexOrThrow19 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "post_media_type");
                        int columnIndexOrThrow20 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "builder_type");
                        int columnIndexOrThrow21 = FeedbackHelpers.getColumnIndexOrThrow(sqlStatementCompileStatement2, "builder_eb_campaign");
                        ArrayList arrayList2 = new ArrayList();
                        while (sqlStatementCompileStatement2.step()) {
                            // The page id is stored as text and decoded back through
                            // PageAbilityCodec, the reverse of how it is bound above.
                            Page.Id pageId = PageAbilityCodec.toPageId(sqlStatementCompileStatement2.getString(columnIndexOrThrow7));
                            String string5 = sqlStatementCompileStatement2.getString(columnIndexOrThrow8);
                            String string6 = sqlStatementCompileStatement2.getString(columnIndexOrThrow9);
                            String string7 = sqlStatementCompileStatement2.getString(columnIndexOrThrow10);
                            String string8 = sqlStatementCompileStatement2.getString(columnIndexOrThrow11);
                            long j = sqlStatementCompileStatement2.getLong(columnIndexOrThrow12);
                            // channels is stored as a single string that ComposeUtils parses into
                            // a list of channel ids.
                            ArrayList channels = ComposeUtils.parseChannelIds(sqlStatementCompileStatement2.getString(columnIndexOrThrow13));
                            AutomationBo.Status statusParseStatus = sqlStatementCompileStatement2.isNull(columnIndexOrThrow14) ? null : PageRepositoryImpl.parseStatus(sqlStatementCompileStatement2.getString(columnIndexOrThrow14));
                            boolean z;
                            // The value is narrowed to int before the test, so only its low 32
                            // bits count: 1 reads as true, 0 as false, and 4294967296, whose low
                            // bits are zero, also as false.
                            if (((int) sqlStatementCompileStatement2.getLong(columnIndexOrThrow15)) != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            // Each counter stays null when its column is null, so a Statistics can
                            // hold null rather than zero for missing runs or clicks.
                            Long lValueOf = sqlStatementCompileStatement2.isNull(columnIndexOrThrow16) ? null : Long.valueOf(sqlStatementCompileStatement2.getLong(columnIndexOrThrow16));
                            Long lValueOf2 = sqlStatementCompileStatement2.isNull(columnIndexOrThrow17) ? null : Long.valueOf(sqlStatementCompileStatement2.getLong(columnIndexOrThrow17));
                            Statistics statistics = new Statistics(lValueOf, lValueOf2);
                            PostRef postRef;
                            // A post reference is built unless both media columns are null; when
                            // only one is null the other is still read and a PostRef is created.
                            if (sqlStatementCompileStatement2.isNull(columnIndexOrThrow18) && sqlStatementCompileStatement2.isNull(columnIndexOrThrow19)) {
                                postRef = null;
                            } else {
                                String string9 = sqlStatementCompileStatement2.getString(columnIndexOrThrow18);
                                String string10 = sqlStatementCompileStatement2.getString(columnIndexOrThrow19);
                                AutomationBo.Post.MediaType mediaType = PageRepositoryImpl.parseMediaType(string10);
                                postRef = new PostRef(string9, mediaType);
                            }
                            // builder_type is read without a null check, while the campaign column
                            // may be null and then passes null into SyvoTroConfig.
                            BuilderKind builderKindParseBuilderType = PageRepositoryImpl.parseBuilderType(sqlStatementCompileStatement2.getString(columnIndexOrThrow20));
                            SyvoTroConfig syvoTroConfig = new SyvoTroConfig(builderKindParseBuilderType, sqlStatementCompileStatement2.isNull(columnIndexOrThrow21) ? null : sqlStatementCompileStatement2.getString(columnIndexOrThrow21));
                            // Arguments follow the AutomationDbo constructor order, with the
                            // local-processing flag passed last even though it is read earlier.
                            arrayList2.add(new AutomationDbo(pageId, string5, string6, string7, string8, j, channels, statusParseStatus, statistics, postRef, syvoTroConfig, z));
                        }
                        return arrayList2;
                    } finally {
                        sqlStatementCompileStatement2.close();
                    }
                }
                case 4: {
                    // Receives a selected long: the boolean state is set to false before the
                    // callback runs, so the callback already sees the cleared flag.
                    SelectionCallback selectionCallback = (SelectionCallback) this.first;
                    MutableState visibleState = (MutableState) this.second;
                    long jLongValue = (Long) p0;
                    visibleState.setValue(Boolean.FALSE);
                    selectionCallback.onSelected(jLongValue);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Kinds 5 to 9, 12 and 13 share one shape: first is a DAO, second the entity,
                    // and the DAO's insertAdapter writes the entity into the database passed as
                    // p0.
                    StringPairDao dao = (StringPairDao) this.first;
                    StringPair entity = (StringPair) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    dao.insertAdapter.insert(database, entity);
                    return Unit.INSTANCE;
                }
                case 6: {
                    PreferenceDao dao = (PreferenceDao) this.first;
                    Preference entity = (Preference) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    dao.insertAdapter.insert(database, entity);
                    return Unit.INSTANCE;
                }
                case 7: {
                    StringEntryDao dao = (StringEntryDao) this.first;
                    StringEntry entity = (StringEntry) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    dao.insertAdapter.insert(database, entity);
                    return Unit.INSTANCE;
                }
                case 8: {
                    NullCheckedStringPairDao dao = (NullCheckedStringPairDao) this.first;
                    NullCheckedStringPair entity = (NullCheckedStringPair) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    dao.insertAdapter.insert(database, entity);
                    return Unit.INSTANCE;
                }
                case 9: {
                    KeyedBlobDao dao = (KeyedBlobDao) this.first;
                    KeyedBlob entity = (KeyedBlob) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    dao.insertAdapter.insert(database, entity);
                    return Unit.INSTANCE;
                }
                case 10: {
                    JobState state = (JobState) this.first;
                    String id = (String) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    // Sets the state of one workspec row and returns how many rows changed, so 0
                    // means no row has this id and 1 means the update applied.
                    SqlStatement statement = database.compileStatement("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        // The state is stored as the integer from JobStateConverters, not as its
                        // name.
                        statement.bindLong(1, JobStateConverters.toInt(state));
                        statement.bindString(2, id);
                        statement.step();
                        // The count is read right after step and before close, with no other
                        // statement run on the database in between, so it reflects this update.
                        changes = DbHelper.getChangeCount(database);
                    } finally {
                        statement.close();
                    }
                    return changes;
                }
                case 11: {
                    JobData output = (JobData) this.first;
                    String id = (String) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    // Writes the output column of one workspec row; unlike kind 10 it returns Unit
                    // and reports no row count, so an id with no row passes without notice.
                    SqlStatement statement = database.compileStatement("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        JobData empty = JobData.EMPTY;
                        statement.bindBlob(1, com.bumptech.glide.d_2.z(output));
                        statement.bindString(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    JobSpecDao dao = (JobSpecDao) this.first;
                    JobSpec entity = (JobSpec) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    dao.insertAdapter.insert(database, entity);
                    return Unit.INSTANCE;
                }
                case 13: {
                    KeyedEntryDao dao = (KeyedEntryDao) this.first;
                    KeyedEntry entity = (KeyedEntry) this.second;
                    SqlDatabase database = (SqlDatabase) p0;
                    dao.insertAdapter.insert(database, entity);
                    return Unit.INSTANCE;
                }
                case 14: {
                    // Rebuilds a TimestampHolder from a five-element list: start and end as Long,
                    // the third and fourth elements as the range bounds with step 1, and the fifth
                    // as the mode, e.g. [1000L, 2000L, 3, 7, 0] gives bounds 3 and 7 with mode 0;
                    // a shorter list throws IndexOutOfBoundsException.
                    TimestampFormatter formatter = (TimestampFormatter) this.first;
                    Locale locale = (Locale) this.second;
                    List it = (List) p0;
                    Long start = (Long) it.get(0);
                    Long end = (Long) it.get(1);
                    Object rangeDefaults = IntRange.d;
                    int first = (Integer) it.get(2);
                    int last = (Integer) it.get(3);
                    IntRange range = new IntRange(first, last, 1);
                    int mode = (Integer) it.get(4);
                    return new TimestampHolder(start, end, range, mode, formatter, locale);
                }
                case 15: {
                    // Adjusts the float sink from the focus scale state and the layout state;
                    // nothing is written unless both the scale and the sink's height are usable
                    // numbers.
                    FocusState focusState = (FocusState) this.first;
                    LayoutState layoutState = (LayoutState) this.second;
                    FloatSink floatSink = (FloatSink) p0;
                    float floatValue = ((FloatState) focusState.scale.value).getFloatValue();
                    // The low 32 bits of the packed value hold the height as float bits; the mask
                    // keeps them apart from the high half.
                    float height = Float.intBitsToFloat((int) (floatSink.bits & 0xffffffffL));
                    // Skips every update when either value is NaN or the height is zero, which
                    // keeps the division below from yielding infinity or NaN.
                    if (!Float.isNaN(floatValue) && !Float.isNaN(height) && height != 0.0F) {
                        float floatValue2 = ((Number) layoutState.getValue()).floatValue();
                        floatSink.setStart(TextFieldState.startOf(floatSink, floatValue2));
                        floatSink.setEnd(TextFieldState.endOf(floatSink, floatValue2));
                        // The second argument is (value + height) / height and the first is fixed
                        // at 0.5, e.g. a scale value of 10 with height 40 gives 1.25.
                        floatSink.setScale(Outline.transformOrigin(0.5F, (floatValue + height) / height));
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    // Fills a semantics scope with a float value of 1, the label as content
                    // description, and a click action that wraps onAction in a kind-17
                    // FunctionWrapper.
                    String label = (String) this.first;
                    Function0 onAction = (Function0) this.second;
                    SemanticsScope semantics = (SemanticsScope) p0;
                    Semantics.setFloatValue(semantics, 1.0F);
                    Semantics.setContentDescription(semantics, label);
                    Semantics.setOnClick(semantics, new FunctionWrapper(17, onAction));
                    return Unit.INSTANCE;
                }
                case 17: {
                    ScrollAnimationState scrollAnimationState = (ScrollAnimationState) this.first;
                    GradientSpec gradientSpec = (GradientSpec) this.second;
                    ContentDrawScope contentDrawScope = (ContentDrawScope) p0;
                    // packedOffset returns two floats in one long, x in the high 32 bits and y in
                    // the low 32; each half is unpacked and converted to pixels.
                    float fIntBitsToFloat = Float.intBitsToFloat((int) (OffsetMath.packedOffset(scrollAnimationState) >> 32));
                    DensityScope densityScope = (DensityScope) contentDrawScope;
                    float x = densityScope.toPx(fIntBitsToFloat);
                    float y = densityScope.toPx(Float.intBitsToFloat((int) (OffsetMath.packedOffset(scrollAnimationState) & 0xffffffffL)));
                    // center repacks the pixel coordinates in the same layout; masking y stops a
                    // negative value's sign bits from overwriting x.
                    long center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    float halfHandle = densityScope.toPx(Dimens.HANDLE_SIZE) / 2.0F;
                    float progress = scrollAnimationState.getProgress();
                    CanvasDrawScope canvasDrawScope = densityScope.canvasDrawScope;
                    // Half the handle size is scaled by progress over stroke width, both converted
                    // the same way, so the density cancels: half-handle 12 px, progress 2 and
                    // stroke 4 give radius 6.
                    float radius = halfHandle * canvasDrawScope.toPx(progress) / canvasDrawScope.toPx(Dimens.STROKE_WIDTH);
                    long primaryColor = gradientSpec.primaryColor;
                    // Layering follows call order: this circle is drawn under the content, then
                    // drawContent, then the overlays, so the content sits between the base fill
                    // and the later circles and line.
                    DrawScope.drawCircle(densityScope, Colors.BASE, radius, center, null, 0, 56);
                    densityScope.drawContent();
                    DrawScope.drawCircle(densityScope, primaryColor, radius, center, null, 11, 56);
                    float lineWidth = densityScope.toPx(Dimens.ARROW_OFFSET);
                    // The end offset is radius times the cosine and sine of the angle in radians,
                    // e.g. angle 0 adds radius to x and 0 to y.
                    float fCos = radius * (float) Math.cos(((Number) scrollAnimationState.angle.getValue()).floatValue());
                    float fSin = (float) Math.sin(((Number) scrollAnimationState.angle.getValue()).floatValue()) * radius;
                    long cosBits = Float.floatToRawIntBits(fCos);
                    // The offset is packed with x high and y low, matching center, before
                    // PointerEvent.plus combines the two.
                    long lineEnd = PointerEvent.plus(center, Float.floatToRawIntBits(fSin) & 0xffffffffL | cosBits << 32);
                    // The line and the small circle below start from the canvas centre passed
                    // through g4_2.t, while the ring circles use center.
                    DrawScope.drawLine(densityScope, primaryColor, g4_2.t(canvasDrawScope.getCenter()), lineEnd, lineWidth, 240);
                    DrawScope.drawCircle(densityScope, primaryColor, densityScope.toPx(Dimens.ARROW_SIZE) / 2, g4_2.t(canvasDrawScope.getCenter()), null, 0, 120);
                    DrawScope.drawCircle(densityScope, gradientSpec.secondaryColor, radius, center, null, 4, 56);
                    return Unit.INSTANCE;
                }
                case 18: {
                    // Builds the connections list: one item per connection with its key, content
                    // type and renderer, followed by a single footer item.
                    Connections connections = (Connections) this.first;
                    ConnectFacebookView connectFacebookView = (ConnectFacebookView) this.second;
                    LazyListBuilder lazyColumn = (LazyListBuilder) p0;
                    List items = connections.connections;
                    BlockMapper blockMapper = new BlockMapper(29);
                    // The item count is fixed here, and the key source, content-type source and
                    // renderer are all built over this same list.
                    int size = items.size();
                    LazyItemsOwner keys = new LazyItemsOwner(25, blockMapper, items);
                    ListGetterLambda contentTypes = new ListGetterLambda(11, items);
                    ItemContentRenderer renderer = new ItemContentRenderer(items, connections, connectFacebookView, 3);
                    lazyColumn.items(size, keys, contentTypes, new ComposableLambdaImpl(renderer, -632812321, true));
                    ComposeLambda2 footer = new ComposeLambda2(connectFacebookView, 29);
                    LazyListBuilder.item(lazyColumn, null, new ComposableLambdaImpl(footer, 744704476, true), 3);
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Forwards the string argument to the listener's onMessage; second is not read
                    // by this kind.
                    ActionListener actionListener = (ActionListener) this.first;
                    String message = (String) p0;
                    actionListener.onMessage(message);
                    return Unit.INSTANCE;
                }
                case 20: {
                    // Acts only on ON_RESUME; any other lifecycle event returns Unit with no
                    // change to state or registrations.
                    AccessibilityStateListener accessibilityStateListener = (AccessibilityStateListener) this.first;
                    AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                    if ((Lifecycle.Event) p0 == Lifecycle.Event.ON_RESUME) {
                        // Each flag is copied into state before its listener is registered, so the
                        // state is current even before the first change callback arrives.
                        boolean zIsEnabled = accessibilityManager.isEnabled();
                        accessibilityStateListener.enabledState.setValue(zIsEnabled);
                        accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateListener);
                        TouchExplorationListener touchExplorationListener = accessibilityStateListener.touchListener;
                        // Touch exploration is tracked only when the listener has a touch
                        // sub-listener attached.
                        if (touchExplorationListener != null) {
                            boolean zIsTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                            touchExplorationListener.state.setValue(zIsTouchExplorationEnabled);
                            accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener);
                        }
                        // Speech and audio-description flags are read on API 33 and above, and
                        // only when a holder exists; below 33 they are neither read nor
                        // registered.
                        if (Build.VERSION.SDK_INT >= 33) {
                            AccessibilityStateHolder accessibilityStateHolder = accessibilityStateListener.holder;
                            if (accessibilityStateHolder != null) {
                                boolean zIsSpeechEnabled = AccessibilityStateListener.isSpeechEnabled(accessibilityManager);
                                accessibilityStateHolder.speechState.setValue(zIsSpeechEnabled);
                                boolean zIsAudioDescriptionEnabled = AccessibilityStateListener.isAudioDescriptionEnabled(accessibilityManager);
                                accessibilityStateHolder.audioDescriptionState.setValue(zIsAudioDescriptionEnabled);
                                AccessibilityRegistrar.register(accessibilityManager, ApiCompat.asAccessibilityListener(accessibilityStateHolder));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    // Starts a coroutine in the given scope for each checkable passed in; the work
                    // runs in a kind-29 DispatchedSuspendAction with the scroll controller, and
                    // invoke returns without waiting for it.
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    ScrollController scrollController = (ScrollController) this.second;
                    Checkable it3 = (Checkable) p0;
                    CoroutineLauncher2.launch(coroutineScope, null, null, new DispatchedSuspendAction(29, it3, scrollController, null), 3);
                    return Unit.INSTANCE;
                }
                case 22: {
                    // Stores the incoming size multiplied by the current scale, writing the state
                    // only when width or height differs from what it holds.
                    ComposeState scaleState = (ComposeState) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    Size2 size = (Size2) p0;
                    float scale = ((Number) scaleState.getValue()).floatValue();
                    // Size2 packs width in the high 32 bits and height in the low 32 as float
                    // bits, so 100 by 50 at scale 1.5 becomes 150 by 75.
                    float width = Float.intBitsToFloat((int) (size.packedValue >> 32)) * scale;
                    float height = Float.intBitsToFloat((int) (size.packedValue & 0xffffffffL)) * scale;
                    // Uses exact float equality, so any difference at all causes a write, and a
                    // NaN width or height, never equal to itself, causes a write on every call.
                    if (Float.intBitsToFloat((int) (((Size2) mutableState.getValue()).packedValue >> 32)) != width
                            || Float.intBitsToFloat((int) (((Size2) mutableState.getValue()).packedValue & 0xffffffffL)) != height) {
                        long widthBits = Float.floatToRawIntBits(width);
                        // Repacks in the same layout; the mask keeps a negative height's sign bits
                        // from spilling into the width half.
                        long packed = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                        mutableState.setValue(new Size2(packed));
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    // Builds the outline for the current size and layout direction, then draws it
                    // through a nested kind-24 invoker; the result of drawWith is returned instead
                    // of Unit.
                    ShadowBrush shadowBrush = (ShadowBrush) this.first;
                    ShadowParams shadowParams = (ShadowParams) this.second;
                    DrawDensity drawWith = (DrawDensity) p0;
                    Outline outline = shadowBrush.createOutline(drawWith.delegate.getSize(), drawWith.delegate.getLayoutDirection(), drawWith);
                    QueryInvoker drawOutline = new QueryInvoker(24, outline, shadowParams);
                    return drawWith.drawWith(new ActionLambda(drawOutline, 0));
                }
                case 24: {
                    // Draws the outline built in kind 23 on the draw scope given as p0, using the
                    // brush from the shadow parameters.
                    Outline outline = (Outline) this.first;
                    ShadowParams shadowParams = (ShadowParams) this.second;
                    Outline.drawOutline((DrawScope) p0, outline, shadowParams.getBrush());
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached by any kind without its own branch; a null function makes it do
                    // nothing, otherwise the payload item is passed to it and the function's
                    // result is dropped.
                    Function1 function1 = (Function1) this.first;
                    PayloadItem payloadItem = (PayloadItem) this.second;
                    if (function1 != null) {
                        function1.invoke(payloadItem);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; this throw only lets the catch end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds kind 1, the user lookup by id; the argument order differs from the fields, with id
     * going to second and the DAO to first.
     */
    public QueryInvoker(String id, UserDao userDao) {
        this.kind = 1;
        this.second = id;
        this.first = userDao;
    }

    /**
     * General constructor; the caller must pair kind with first and second values of the types its
     * branch casts them to.
     */
    public QueryInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions from the branches without declaring them on invoke.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is rethrown as
        // the same object.
        throw (T) thrown;
    }
}
