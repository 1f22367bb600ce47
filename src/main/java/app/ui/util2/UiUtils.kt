/*
 * Gathers unrelated helpers for the Android UI layer: view resource lookups, fade-based visibility
 * changes, a runtime permission and app-op check, cookie-style date parsing, ALPN protocol
 * encoding, drawable rasterizing, corner-mask drawing, and Compose building blocks for text
 * selection handles, avatar images and placeholder lines. Every public helper sits in the
 * companion object with @JvmStatic, so Java callers reach them as static methods on UiUtils. The
 * corner-mask helper keeps its bitmap, canvas and draw scope in MaskCache between calls. The
 * Compose functions share one pattern: they open a restart group, fold parameter changes into a
 * dirty bit set, run or skip their body, and register a restart lambda that replays the same call.
 */
package app.ui.util2

import android.app.AppOpsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.text.SpannableStringBuilder
import android.view.View
import android.view.Window
import android.widget.TextView
import api.error.ApiFailure
import com.evrilin.android.ex.colorSL
import com.evrilin.android.ex.dip2px
import com.evrilin.data.api.dto.keyword.KeywordDto
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.keywords.base.domain.KeywordBo
import com.evrilin.ui.automations.keywords.base.domain.toBo
import app.automations.InstagramDisabledException
import app.callbacks.CollectPipeline
import app.callbacks.Composer
import app.callbacks.RecomposeScope
import app.messaging.SubscriptionStatus
import avatars.ResourceAvatar
import avatars.UrlAvatar
import okio.Buffer as ByteSink
import checks.Checks
import com.evrilin.R
import app.compose.lambda.ComposableLambda
import composable.ComposableLambdas
import decode.DecodeUtils
import androidx.compose.ui.draw.CacheDrawScope
import drawables.DrawableSizes
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import drawscope.DrawScopes
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import errors.Unreachable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import foundation.Boxes
import foundation.Spacers
import androidx.compose.ui.graphics.Brush
import graphics.Colors
import graphics.Graphics
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import handles.PopupRestartLambda
import helpers.UiHelpers
import http.CookieDatePatterns
import okhttp3.Protocol as HttpProtocol
import httputil.HttpUtil
import imageoptions.ImageOptions
import images.ImageLoaderProvider
import androidx.compose.ui.text.intl.LocaleList
import lambdas.AvatarModelLambda
import androidx.compose.ui.layout.ContentScale
import listeners.HideAnimationListener
import maskcache.MaskCache
import outline.Outlined
import androidx.compose.foundation.pager.PagerState
import placeholder.PlaceholderDimens
import placeholder.PlaceholderRestartLambda
import app.coroutines4.CompositionLocals
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.window.PopupProperties
import popup.Popups
import androidx.compose.ui.window.SecureFlagPolicy
import profile.Avatar
import resources.PainterResources
import restart.AvatarRestartLambda
import selection.HandleContentLambda
import selection.HandleDimens
import selection.HandleDrawLambda
import selection.HandlePositionProvider
import selection.HandleRestartLambda
import selection.HandleSemanticsLambda
import selection.HandleSpacerRestartLambda
import selection.OffsetProvider
import semantics.SemanticsModifiers
import shapes.RoundedShapes
import app.size.Scale
import size.TargetSize
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle
import text.Requirements
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.Modifiers
import ui.UiDefaults
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Holds no state of its own; the companion supplies the helpers, and a concrete subclass must
 * supply the four abstract reflection members at the end.
 */
abstract class UiUtils {
  companion object {
    @JvmStatic
    fun getFormattedString(
      view: View, id: Int, vararg args: Any?,
    ): String {
      // Formats through Resources.getString, so the args fill the resource's format specifiers in
      // order; an unknown id throws Resources.NotFoundException.
      val resources = view.resources
      return resources.getString(id, *args)
    }

    @JvmStatic
    fun getTextFromResource(
      view: View, id: Int,
    ): CharSequence {
      // getText keeps any styling spans stored in the resource, unlike getString; the subscription
      // status labels below go through this method.
      val resources = view.resources
      return resources.getText(id)
    }

    @JvmStatic
    fun getColorFromView(
      view: View, id: Int,
    ): Int {
      // Resolves a color resource id, not a theme attribute, into a packed ARGB int through the
      // view's context.
      val context = view.context
      return context.getColor(id)
    }

    @JvmStatic
    fun hideView(
      view: View,
    ) {
      // 8 is View.GONE; passing false skips the fade, so the view disappears immediately and gives
      // up its layout space.
      setVisibilityAnimated(view, 8, false)
    }

    @JvmStatic
    fun setVisibilityAnimated(
      view: View, visibility: Int,
      animate: Boolean,
    ) {
      // With animation the view fades to alpha 0 over 300 ms and the target visibility goes to
      // HideAnimationListener; this branch never writes visibility itself. Alpha is left at 0,
      // which is why setVisibleAnimated resets it before fading in.
      if (animate) {
        view.animate().alpha(0.0f).setDuration(300L).setListener(HideAnimationListener(view, visibility))
          .start()
      } else {
        view.visibility = visibility
      }
    }

    @JvmStatic
    fun setVisibleAnimated(
      view: View, isVisible: Boolean,
    ) {
      // Alpha is forced to 0 before the view becomes VISIBLE (0), so the 300 ms fade to 1 always
      // starts from transparent. Clearing the listener keeps a listener left by
      // setVisibilityAnimated from firing when this fade ends. ViewPropertyAnimator starts on its
      // own, so no start() call is needed here.
      if (isVisible) {
        view.alpha = 0.0f
        view.visibility = 0
        view.animate().alpha(1.0f).setDuration(300L).setListener(null)
      } else {
        view.visibility = 0
      }
    }

    @JvmStatic
    fun setVisibilityIf(
      view: View,
      condition: Function0<Boolean>,
    ) {
      // The condition is evaluated once per call; true gives VISIBLE (0) and false gives GONE (8),
      // never INVISIBLE.
      if (condition.invoke()) {
        view.visibility = 0
      } else {
        view.visibility = 8
      }
    }

    @JvmStatic
    fun isDalvikRuntime(): Boolean {
      // Compares against the java.vm.name system property; if the property is missing, the
      // comparison is simply false.
      return "Dalvik" == System.getProperty("java.vm.name")
    }

    @JvmStatic
    fun checkPermissionOp(
      context: Context, permission: String,
    ): Int {
      // Checks in two stages for this process. The result codes are 0 for granted, -1 when the
      // permission itself is denied (the platform's PERMISSION_DENIED value) and -2 when the
      // permission is held but its app op is not allowed. A permission that has no app op counts
      // as granted as soon as the first stage passes.
      val pid = Process.myPid()
      val uid = Process.myUid()
      var packageName = context.packageName
      if (context.checkPermission(permission, pid, uid) == -1) {
        return -1 // denied
      }
      val op = AppOpsManager.permissionToOp(permission)
      if (op == null) {
        return 0 // granted
      }
      // The code falls back to the first package that shares this uid only when the context
      // reports no package name; if no package is found, the result is denied.
      if (packageName == null) {
        val packages = context.packageManager.getPackagesForUid(uid)
        if (packages == null || packages.size <= 0) {
          return -1 // denied
        }
        packageName = packages[0]
      }
      val mode: Int
      val myUid = Process.myUid()
      val callerPackage = context.packageName
      // uid also came from Process.myUid(), so this branch runs whenever packageName still equals
      // the context's package name. It checks without noting the op: first for the Binder calling
      // uid, and only if that check allows it (mode 0), again for this uid under opPackageName. A
      // missing AppOpsManager yields 1, the ignored mode, which ends as -2.
      if (myUid == uid && callerPackage == packageName) {
        val appOpsManager = context.getSystemService(AppOpsManager::class.java)
        val callingUid = Binder.getCallingUid()
        var result = if (appOpsManager == null) {
          1 // ignored
        } else {
          appOpsManager.checkOpNoThrow(op, callingUid, packageName)
        }
        if (result == 0) {
          val opPackageName = context.opPackageName
          result = if (appOpsManager != null) appOpsManager.checkOpNoThrow(op, uid, opPackageName) else 1
        }
        mode = result
      } else {
        // In the other case the op is noted as a proxy op for packageName. Any non-zero mode,
        // whether ignored or errored, is reported as -2.
        val appOpsManager = context.getSystemService(AppOpsManager::class.java)
        mode = appOpsManager.noteProxyOpNoThrow(op, packageName)
      }
      return if (mode != 0) -2 // denied by the app op
      else 0 // granted
    }

    @JvmStatic
    fun getThemeDimension(
      view: View, dimenResId: Int,
    ): Int {
      val context = view.context
      return context.dip2px(dimenResId)
    }

    @JvmStatic
    fun getDimensionPixelSize2(
      view: View, attrResId: Int,
    ): Int {
      val context = view.context
      val resources = context.resources
      // getDimensionPixelSize converts the dimension to whole pixels and keeps any non-zero size
      // at least 1 px.
      return resources.getDimensionPixelSize(attrResId)
    }

    @JvmStatic
    fun getColorStateList(
      view: TextView, attrResId: Int,
    ): ColorStateList? {
      val context = view.context
      // The result is nullable, so callers must handle a null coming back from colorSL.
      return context.colorSL(attrResId)
    }

    @JvmStatic
    fun isDeviceUnlocked(
      context: Context,
    ): Boolean {
      // isUserUnlocked stays false after boot while the user's credential-encrypted storage is
      // still locked, so code gated on it should wait until it turns true.
      return context.getSystemService(UserManager::class.java).isUserUnlocked
    }

    @JvmStatic
    fun setWindowFitsSystemWindows(
      window: Window,
      fitSystemWindows: Boolean,
    ) {
      // On API 35 and later only the window call is made. On earlier releases the code first
      // clears SYSTEM_UI_FLAG_LAYOUT_STABLE on the decor view when the window should fit system
      // windows, and sets it when it should not. The same window call then follows.
      if (Build.VERSION.SDK_INT >= 35) {
        window.setDecorFitsSystemWindows(fitSystemWindows)
      } else {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        val value = if (fitSystemWindows) {
          systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
        } else {
          systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        decorView.systemUiVisibility = value
        window.setDecorFitsSystemWindows(fitSystemWindows)
      }
    }

    @JvmStatic
    fun checkElementsNotNull(count: Int, array: Array<Any?>) {
      // Only the first count slots are checked, so count must not exceed array.size or indexing
      // throws. The scan stops at the first null, so only one report is made, carrying that index,
      // even if later slots are also null.
      for (index in 0 until count) {
        if (array[index] == null) {
          Checks.reportNull(Outlined.concat(index, "at index "))
          break
        }
      }
    }

    @JvmStatic
    fun parseDateToMillis(offset: Int, dateString: String): Long {
      // Splits the date between index 0 and offset into tokens, each a run of date characters as
      // defined by findNonDigitIndex; this first call skips leading delimiters. Every field starts
      // at -1, which means not seen yet.
      var position = findNonDigitIndex(dateString, 0, offset, false)
      val matcher = CookieDatePatterns.TIME_PATTERN.matcher(dateString)
      var year = -1
      var hour = -1
      var dayOfMonth = -1
      var month = -1
      var minute = -1
      var second = -1
      // Each token is tried against the time, day-of-month, month and year patterns in that fixed
      // order, and only for fields that are still unset. So the first matching token fills a
      // field, and later tokens that would match it again are ignored.
      while (position < offset) {
        val tokenEnd = findNonDigitIndex(dateString, position + 1, offset, true)
        matcher.region(position, tokenEnd)
        if (hour == -1 && matcher.usePattern(CookieDatePatterns.TIME_PATTERN).matches()) {
          hour = matcher.group(1).toInt()
          minute = matcher.group(2).toInt()
          second = matcher.group(3).toInt()
        } else if (dayOfMonth == -1 && matcher.usePattern(CookieDatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
          dayOfMonth = matcher.group(1).toInt()
        } else if (month == -1 && matcher.usePattern(CookieDatePatterns.MONTH_PATTERN).matches()) {
          val lowerMonth = matcher.group(1).lowercase(Locale.US)
          // Each month name in the pattern takes four characters
          month = CookieDatePatterns.MONTH_PATTERN.pattern().indexOf(lowerMonth) / 4
        } else if (year == -1 && matcher.usePattern(CookieDatePatterns.YEAR_PATTERN).matches()) {
          year = matcher.group(1).toInt()
        }
        // The search resumes one past tokenEnd, because the character at tokenEnd is a delimiter
        // or the end of the range.
        position = findNonDigitIndex(dateString, tokenEnd + 1, offset, false)
      }
      // Two-digit years: 70-99 belong to 19xx, 0-69 to 20xx
      if (year in 70..99) {
        year += 1900
      }
      if (year in 0..69) {
        year += 2000
      }
      // A year never seen (-1) escapes both adjustments and fails here, as does any year below
      // 1601; for example 94 becomes 1994 and 5 becomes 2005 and both pass. Each failed check
      // calls Requirements.fail, and the 0L after it is reached only if that call returns.
      if (year < 1601) {
        Requirements.fail("Failed requirement.")
        return 0L
      }
      if (month == -1) {
        Requirements.fail("Failed requirement.")
        return 0L
      }
      if (dayOfMonth !in 1..31) {
        Requirements.fail("Failed requirement.")
        return 0L
      }
      if (hour !in 0..23) {
        Requirements.fail("Failed requirement.")
        return 0L
      }
      if (minute !in 0..59) {
        Requirements.fail("Failed requirement.")
        return 0L
      }
      if (second !in 0..59) {
        Requirements.fail("Failed requirement.")
        return 0L
      }
      // The calendar works in HttpUtil.UTC with lenient mode off, so an impossible combination
      // such as day 31 of a 30-day month throws when timeInMillis is computed instead of rolling
      // into the next month. Milliseconds are cleared, so the same input always gives the same
      // result.
      val calendar: Calendar = GregorianCalendar(HttpUtil.UTC)
      calendar.isLenient = false
      calendar.set(Calendar.YEAR, year)
      calendar.set(Calendar.MONTH, month - 1)
      calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
      calendar.set(Calendar.HOUR_OF_DAY, hour)
      calendar.set(Calendar.MINUTE, minute)
      calendar.set(Calendar.SECOND, second)
      calendar.set(Calendar.MILLISECOND, 0)
      return calendar.timeInMillis
    }

    // Returns the first index whose date-character test equals !matchDigit, or endOffset
    @JvmStatic
    fun findNonDigitIndex(
      dateString: String, startOffset: Int,
      endOffset: Int, matchDigit: Boolean,
    ): Int {
      for (index in startOffset until endOffset) {
        val c = dateString[index]
        // A date character is a control character other than tab, anything from DEL upward, an
        // ASCII digit or letter, or ':'. Everything else, such as spaces, commas, '-' or '/',
        // separates tokens. With matchDigit false the loop returns the first date character, which
        // starts a token; with true it returns the first delimiter, which ends one.
        val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
          (c <= '9' && '0' <= c) || (c <= 'z' && 'a' <= c) || (c <= 'Z' && 'A' <= c) || c == ':'
        if (dateCharacter == !matchDigit) {
          return index
        }
      }
      return endOffset
    }

    @JvmStatic
    fun resolveTextStyle(
      style: TextStyle,
      layoutDirection: LayoutDirection,
    ): TextStyle? {
      // The R8 copy of compose ui-text's resolveDefaults(TextStyle, LayoutDirection), handed on to the library.
      return androidx.compose.ui.text.resolveDefaults(style, layoutDirection)
    }

    @JvmStatic
    fun moveToIndex(writer: CollectPipeline, targetWriter: RecomposeScope, newWriterIndex: Int) {
      // Closes groups in the writer until newWriterIndex lies strictly inside the current parent
      // group, or until both the index and the parent are 0, the root. Each round skips the rest
      // of the current group and, when that parent is a node, moves targetWriter up one level so
      // both stay at matching depth. It then ends the group, which makes the enclosing group
      // current for the next test.
      while (true) {
        val oldWriterIndex = writer.parent
        if (newWriterIndex > oldWriterIndex && newWriterIndex < writer.currentGroupEnd ||
          oldWriterIndex == 0 && newWriterIndex == 0
        ) {
          return
        }
        writer.skipToGroupEnd()
        if (writer.isNode(writer.parent)) {
          targetWriter.moveUp()
        }
        writer.endGroup()
      }
    }

    @JvmStatic
    fun lerpTextStyle(start: TextStyle, stop: TextStyle, fraction: Float): TextStyle? {
      // The R8 copy of compose ui-text's lerp(TextStyle, TextStyle, Float), handed on to the library.
      return androidx.compose.ui.text.lerp(start, stop, fraction)
    }

    @JvmStatic
    fun handlePopup(
      offsetProvider: OffsetProvider,
      alignment: Alignment,
      content: ComposableLambda,
      composer: Composer,
      changed: Int,
    ) {
      // The changed and dirty masks give each parameter a slot: 0xe for offsetProvider, 0x70 for
      // alignment, 0x380 for content. Within a slot, 4 marks changed and 2 unchanged; a zero slot
      // means the caller did not know, so the composer is asked. Bit 8 in the provider slot
      // selects an instance comparison instead of equals.
      composer.startRestartGroup(476043083)
      var dirty: Int
      if ((changed and 6) == 0) {
        val providerChanged =
          if ((changed and 8) == 0) composer.changed(offsetProvider) else composer.changedInstance(offsetProvider)
        dirty = (if (providerChanged) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
      }
      // 0x93 picks the force bit and the unchanged bit of all three slots. The body may be skipped
      // only when the masked value is exactly 146, that is, no force and all three parameters
      // marked unchanged.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The remembered HandlePositionProvider is rebuilt when alignment is marked changed (32),
        // when the provider slot is marked changed (4), or when bit 8 is set and the composer
        // reports the provider changed. Otherwise the same instance is reused.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
          (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changed(offsetProvider))) 0 else 1)
        var value = composer.rememberedValue()
        if (invalid != 0 || value === androidx.compose.runtime.Composer.Empty) {
          value = HandlePositionProvider(alignment, offsetProvider)
          composer.updateRememberedValue(value)
        }
        // Shifting dirty left by 3 moves the content slot (bits 7-9) to bits 10-12, the slot of
        // Popups.popup's fourth argument. The constant 0x180 fills its third slot with a fixed
        // mark.
        Popups.popup(
          value as HandlePositionProvider,
          null,
          PopupProperties(false, SecureFlagPolicy.Inherit, false),
          content,
          composer,
          ((dirty shl 3) and 0x1c00) or 0x180,
          2
        )
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        // The restart lambda captures the original changed value, so recomposing just this scope
        // replays the call with the same arguments and flags.
        scope.block = PopupRestartLambda(offsetProvider, alignment, content, changed, 6)
      }
    }

    @JvmStatic
    fun avatarImage(
      modifier: Modifier,
      avatar: Avatar,
      imageConfig: ImageLoaderProvider,
      contentScale: ContentScale,
      composer: Composer,
      changed: Int,
    ) {
      composer.startRestartGroup(-1031393779)
      // Slots: modifier 0xe, avatar 0x70, imageConfig 0x380, each asked from the composer
      // unconditionally and ORed onto changed. contentScale gets no composer comparison.
      val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changed(avatar)) 32 else 16) or (if (composer.changed(imageConfig)) 256 else 128)
      // 0x493 also includes bit 10, the fourth slot's unchanged bit, which only the caller's
      // changed value can set. So skipping additionally needs the caller to mark contentScale
      // unchanged.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // A ResourceAvatar is painted from its drawable resource. A UrlAvatar goes through
        // asyncImage with a placeholder painter and the loader and options taken from imageConfig.
        // Any other Avatar subtype throws from the invalid-branch helper. Each path has its own
        // replace-group key, so switching avatar type discards the other path's slots.
        if (avatar is ResourceAvatar) {
          composer.startReplaceGroup(-55777427)
          com.bumptech.glide.e_2.f(
            PainterResources.painterResource(avatar.drawableRes, 0, composer), "", modifier, null,
            contentScale, 0.0f, null, composer, ((dirty shl 6) and 0x380) or 0x6030, 104
          )
          composer.endReplaceGroup(false)
        } else {
          if (avatar !is UrlAvatar) {
            throw Outlined.invalidBranch(composer, 968030518, false)
          }
          composer.startReplaceGroup(-55519910)
          val loaderFactory = imageConfig.loaderFactory()
          val options = ImageOptions(null, imageConfig.requestOptions(), 123)
          val placeholder = PainterResources.painterResource(R.drawable.ic_avatar_placeholder, 0, composer)
          // The model lambda is rebuilt only when the avatar slot is marked changed (32). An
          // unchanged avatar therefore keeps the same model instance across recompositions.
          val invalid = if ((dirty and 0x70) != 32) 0 else 1
          var value = composer.rememberedValue()
          if (invalid != 0 || value === androidx.compose.runtime.Composer.Empty) {
            value = AvatarModelLambda(avatar, 2)
            composer.updateRememberedValue(value)
          }
          UiHelpers.asyncImage(
            value as Function0<*>, modifier, null, null, loaderFactory, null, options, null,
            placeholder, null, null, composer, (dirty shl 3) and 0x70, 0, 15212
          )
          composer.endReplaceGroup(false)
        }
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        // contentScale is captured as well, so a restart replays it unchanged alongside the other
        // arguments.
        scope.block = AvatarRestartLambda(modifier, avatar, imageConfig, contentScale, changed, 27)
      }
    }

    @JvmStatic
    fun selectionHandle(
      offsetProvider: OffsetProvider,
      isStartHandle: Boolean,
      direction: ResolvedTextDirection,
      handlesCrossed: Boolean,
      minTouchTargetSize: Long,
      lineHeight: Float,
      modifier: Modifier,
      composer: Composer,
      changed: Int,
    ) {
      // touchTargetSize may be replaced by the default below, and the restart lambda captures the
      // resolved value rather than the argument.
      var touchTargetSize = minTouchTargetSize
      composer.startRestartGroup(-466280168)
      var dirty: Int
      if ((changed and 6) == 0) {
        val providerChanged =
          if ((changed and 8) == 0) composer.changed(offsetProvider) else composer.changedInstance(offsetProvider)
        dirty = (if (providerChanged) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isStartHandle)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(direction)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(handlesCrossed)) 2048 else 1024)
      }
      // The touch-target slot is never compared. It is forced to the unchanged mark for the skip
      // test and then cleared from dirtyDefaults. lineHeight gets no slot check, and modifier sits
      // in the seventh slot (0x380000).
      if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
      }
      if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
      }
      val restartSize: Long
      // 0x82493 selects the force bit and the unchanged bits of provider, isStartHandle,
      // direction, handlesCrossed, touch target and modifier; 533650 means all of them are
      // unchanged with no force.
      if (composer.shouldExecute(dirty and 1, (0x82493 and dirty) != 533650)) {
        composer.startDefaults()
        val dirtyDefaults: Int
        // If the force bit is set and the defaults are still valid, the previous defaults are
        // kept. Otherwise touchTargetSize takes the fixed default value.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
          dirtyDefaults = dirty and 0xe000.inv()
        } else {
          dirtyDefaults = dirty and 0xe000.inv()
          touchTargetSize = 9205357640488583168L
        }
        composer.endDefaults()
        val rtl = ResolvedTextDirection.Rtl
        val ltr = ResolvedTextDirection.Ltr
        val isLeft: Boolean
        // isLeft is true for the start handle in Ltr text with uncrossed handles, or in Rtl text
        // with crossed handles; the end handle gets the opposite. Example: a start handle in Ltr,
        // not crossed, gives true and UiDefaults.TopRight, and the end handle in the same text
        // gives false and TopLeft.
        if (isStartHandle) {
          isLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
        } else {
          isLeft = !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
        }
        val alignment = if (isLeft) UiDefaults.TopRight else UiDefaults.TopLeft
        val providerBits = dirtyDefaults and 0xe
        // The semantics lambda is rebuilt when the provider slot is marked changed, when the
        // instance bit 8 is set and changedInstance reports a new provider, when isStartHandle is
        // marked changed, or when the derived isLeft changed. Boolean 'or' evaluates every
        // operand, so changedBoolean(isLeft) runs each time and records isLeft for the next
        // comparison.
        val invalid =
          (providerBits == 4 || (dirtyDefaults and 8) != 0 && composer.changedInstance(offsetProvider)) or
            ((dirtyDefaults and 0x70) == 32) or composer.changedBoolean(isLeft)
        var value = composer.rememberedValue()
        if (invalid || value === androidx.compose.runtime.Composer.Empty) {
          value = HandleSemanticsLambda(offsetProvider, isStartHandle, isLeft)
          composer.updateRememberedValue(value)
        }
        val semanticsModifier = SemanticsModifiers.semantics(modifier, false, value as Function1<Any?, Unit>)
        // Reading the composition local through consume ties this scope to LocalViewConfiguration,
        // so a new configuration recomposes the handle.
        val viewConfiguration = composer.consume(CompositionLocals.LocalViewConfiguration) as ViewConfiguration
        restartSize = touchTargetSize
        // providerBits passes on the caller's provider slot, including its instance bit. The
        // constant 0x180 makes handlePopup skip comparing the content lambda, while alignment is
        // always compared there.
        handlePopup(
          offsetProvider,
          alignment,
          ComposableLambdas.rememberComposableLambda(
            1365123137,
            HandleContentLambda(viewConfiguration, restartSize, isLeft, semanticsModifier, offsetProvider),
            composer
          ),
          composer,
          providerBits or 0x180
        )
      } else {
        composer.skipToGroupEnd()
        restartSize = touchTargetSize
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = HandleRestartLambda(
          offsetProvider, isStartHandle, direction, handlesCrossed, restartSize, lineHeight, modifier, changed
        )
      }
    }

    @JvmStatic
    fun selectionHandleSpacer(
      changed: Int,
      composer: Composer,
      iconVisible: Function0<*>,
      modifier: Modifier,
      isLeft: Boolean,
    ) {
      composer.startRestartGroup(2111672474)
      // The modifier is compared only when its slot is zero; iconVisible and isLeft are always
      // compared. The spacer's modifier combines HandleDimens.width and height with a cached draw
      // step from HandleDrawLambda, which receives iconVisible and isLeft.
      val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
        (if (composer.changedInstance(iconVisible)) 32 else 16) or
        (if (composer.changedBoolean(isLeft)) 256 else 128)
      if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        Spacers.spacer(
          composer,
          UiDefaults.drawWithCache(
            androidx.compose.foundation.layout.d_2.m(modifier, HandleDimens.width, HandleDimens.height),
            HandleDrawLambda(iconVisible, isLeft)
          )
        )
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = HandleSpacerRestartLambda(modifier, iconVisible, isLeft, changed)
      }
    }

    @JvmStatic
    fun placeholderLine(
      modifier: Modifier,
      scale: Float,
      color: Long,
      indented: Boolean,
      composer: Composer,
      changed: Int,
      defaults: Int,
    ) {
      var currentModifier = modifier
      var isIndented = indented
      composer.startRestartGroup(1728707088)
      // Bit 1 of defaults means the modifier was omitted. Its slot is then forced to 6 so no
      // comparison happens, and the body substitutes Modifiers.Empty.
      val modifierDefault = defaults and 1
      var dirty: Int
      if (modifierDefault != 0) {
        dirty = changed or 6
      } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(currentModifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedFloat(scale)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedLong(color)) 256 else 128)
      }
      // Bit 8 of defaults means indented was omitted. Its slot is forced to 0xc00 and the body
      // uses true.
      val indentedDefault = defaults and 8
      if (indentedDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isIndented)) 2048 else 1024)
      }
      // 0x493 covers the force bit and the unchanged bits of modifier, scale, color and indented;
      // 1170 means none of them changed.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (modifierDefault != 0) {
          currentModifier = Modifiers.Empty
        }
        if (indentedDefault != 0) {
          isIndented = true
        }
        // The box modifier is built from the resolved modifier through layout helpers fed with
        // PlaceholderDimens values. These are indent when indented and 0 otherwise, then
        // horizontalPadding, minWidth and height × scale (scale 0.5 halves it). Last come the
        // color and a rounded shape of cornerRadius.
        Boxes.box(
          androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.d(
              androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.a_2.o(
                  androidx.compose.foundation.layout.d_2.p(
                    currentModifier,
                    if (isIndented) PlaceholderDimens.indent else 0f
                  ),
                  PlaceholderDimens.horizontalPadding, 0.0f, 2
                ),
                PlaceholderDimens.minWidth, 0.0f, 2
              ),
              PlaceholderDimens.height * scale
            ),
            color,
            RoundedShapes.roundedCornerShape(PlaceholderDimens.cornerRadius)
          ),
          composer,
          0
        )
      } else {
        composer.skipToGroupEnd()
      }
      // The restart lambda receives the resolved modifier and indented flag together with the
      // original changed and defaults masks.
      val restartModifier = currentModifier
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = PlaceholderRestartLambda(restartModifier, scale, color, isIndented, changed, defaults)
      }
    }

    @JvmStatic
    fun setSpanExclusive(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
      // Removes spans of the same class that cover exactly start..end with flags 33, the
      // SPAN_EXCLUSIVE_EXCLUSIVE value also used for the new span. Repeated calls therefore
      // replace such a span instead of stacking copies; spans with other bounds or flags stay.
      for (existing in builder.getSpans(start, end, span.javaClass)) {
        if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
          builder.getSpanFlags(existing) == 33
        ) {
          builder.removeSpan(existing)
        }
      }
      builder.setSpan(span, start, end, 33)
    }

    @JvmStatic
    fun alpnProtocolNames(list: List<HttpProtocol>): ArrayList<String> {
      // HTTP_1_0 is dropped from the list, and the remaining protocols keep their order. Each
      // one's toString is its ALPN identifier, such as "http/1.1" or "h2".
      val filtered = ArrayList<HttpProtocol>()
      for (protocol in list) {
        if (protocol != HttpProtocol.HTTP_1_0) {
          filtered.add(protocol)
        }
      }
      val names = ArrayList<String>(filtered.size)
      for (protocol in filtered) {
        names.add(protocol.toString())
      }
      return names
    }

    @JvmStatic
    fun subscriptionStatusText(view: View, status: SubscriptionStatus): CharSequence? {
      // Maps by ordinal, so reordering the SubscriptionStatus constants changes which label each
      // value gets. Ordinals 0 to 5 get string resources with their styling kept, and 6 shows the
      // raw constant name. null is returned only if the unreachable helper returns.
      return when (status.ordinal) {
        0 -> getTextFromResource(view, R.string.audience_subscribed)
        1 -> getTextFromResource(view, R.string.audience_unsubscribed)
        2 -> getTextFromResource(view, R.string.audience_no_opt_in)
        3 -> getTextFromResource(view, R.string.audience_deleted)
        4 -> getTextFromResource(view, R.string.audience_inactive)
        5 -> getTextFromResource(view, R.string.audience_guest)
        6 -> status.name
        else -> {
          Unreachable.noBranchMatched()
          null
        }
      }
    }

    @JvmStatic
    fun mapInstagramDisabledError(error: Throwable): Throwable {
      // A disabled Instagram channel error becomes AutomationsError.InstagramDisabled; any other
      // error is returned as the same instance (the built checkAutomationsError).
      return error.checkAutomationsError()
    }

    /** The decompiled callers' name of checkAutomationsError (flow use cases call it on every failure). */
    @JvmStatic
    fun unwrapChannelError(error: Throwable): Throwable = error.checkAutomationsError()

    @JvmStatic
    fun mapKeywordDto(dto: KeywordDto): KeywordBo = dto.toBo()

    /** View.dip2px: truncates toward zero. */
    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = view.dip2px(dp)

    @JvmStatic
    fun hide(view: View, visibility: Int, animate: Boolean) = setVisibilityAnimated(view, visibility, animate)

    @JvmStatic
    fun show(view: View, animate: Boolean) = setVisibleAnimated(view, animate)

    /**
     * Delegates with an empty vararg, so no format arguments are supplied.
     */
    @JvmStatic
    fun getString(view: View, id: Int): String = getFormattedString(view, id)

    @JvmStatic
    fun getColor(view: View, id: Int): Int = getColorFromView(view, id)

    @JvmStatic
    fun concatLengthPrefixed(list: List<HttpProtocol>): ByteArray {
      // Builds the ALPN wire form, in list order: each name becomes one length byte followed by
      // its UTF-8 bytes. Example: [HTTP_1_1, HTTP_2] gives 8, "http/1.1", 2, "h2", 12 bytes in
      // all. The length written is the String length, which equals the byte count for these ASCII
      // names.
      val sink = ByteSink()
      for (protocol in alpnProtocolNames(list)) {
        sink.writeByte(protocol.length)
        sink.writeUtf8(protocol)
      }
      return sink.readByteArray(sink.size)
    }

    @JvmStatic
    fun drawableToBitmap(
      drawable: Drawable,
      config: Bitmap.Config?,
      size: TargetSize,
      scale: Scale,
      allowInexactSize: Boolean,
    ): Bitmap {
      // The fast path returns the drawable's own bitmap when its config already equals the target:
      // the requested config, or ARGB_8888 for null or HARDWARE. It also needs either inexact size
      // to be allowed or a size multiplier of exactly 1.0. The result may therefore share the
      // drawable's bitmap.
      if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        val targetConfig =
          if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
        if (bitmap.config == targetConfig) {
          if (allowInexactSize) {
            return bitmap
          }
          // The packed destination size is unpacked as width from the high 32 bits and height from
          // the low 32 bits.
          val dstSize = DecodeUtils.computeDstSize(bitmap.width, bitmap.height, size, scale, TargetSize.ORIGINAL)
          if (DecodeUtils.computeSizeMultiplier(
              bitmap.width, bitmap.height, (dstSize shr 32).toInt(), (dstSize and 0xffffffffL).toInt(), scale
            ) == 1.0
          ) {
            return bitmap
          }
        }
      }
      val mutated = drawable.mutate()
      // The drawable is otherwise rendered fresh; a non-positive intrinsic width or height falls
      // back to 512 px independently.
      var width = DrawableSizes.width(mutated)
      if (width <= 0) {
        width = 512
      }
      var height = 512
      val intrinsicHeight = DrawableSizes.height(mutated)
      if (intrinsicHeight > 0) {
        height = intrinsicHeight
      }
      val dstSize = DecodeUtils.computeDstSize(width, height, size, scale, TargetSize.ORIGINAL)
      val multiplier = DecodeUtils.computeSizeMultiplier(
        width, height, (dstSize shr 32).toInt(), (0xffffffffL and dstSize).toInt(), scale
      )
      // Example: intrinsic 100×50 with multiplier 2.0 gives a 200×100 bitmap, and multiplier 0.333
      // gives 33×17 after rounding.
      val bitmapWidth = (width * multiplier).roundToInt()
      val bitmapHeight = (multiplier * height).roundToInt()
      val bitmap = Bitmap.createBitmap(
        bitmapWidth, bitmapHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
      )
      val bounds = mutated.bounds
      val left = bounds.left
      val top = bounds.top
      val right = bounds.right
      val bottom = bounds.bottom
      // The bounds are set to fill the bitmap only while drawing and are then restored, so the
      // drawable keeps its previous bounds.
      mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
      mutated.draw(Canvas(bitmap))
      mutated.setBounds(left, top, right, bottom)
      return bitmap
    }

    @JvmStatic
    fun cornerMaskBitmap(scope: CacheDrawScope, radius: Float) =
      buildCornerMask(scope, radius)

    private fun buildCornerMask(scope: CacheDrawScope, radius: Float): graphics.AndroidImageBitmap {
      // The mask side is twice the rounded-up radius; for example, radius 7.3 gives 16 px.
      val size = ceil(radius).toInt() * 2
      var bitmap = MaskCache.bitmap
      var canvas = MaskCache.canvas
      var drawScope = MaskCache.drawScope
      // The cached bitmap is reused while it is large enough
      if (bitmap == null || canvas == null || size > bitmap.bitmap.width || size > bitmap.bitmap.height) {
        // The cached bitmap is only replaced, never shrunk, so the returned bitmap can be larger
        // than size. The transparent fill below covers the whole bitmap so leftovers from an
        // earlier, larger radius are cleared.
        bitmap = Graphics.createImageBitmap(size, size, 1)
        MaskCache.bitmap = bitmap
        canvas = Graphics.createCanvas(bitmap)
        MaskCache.canvas = canvas
      }
      if (drawScope == null) {
        drawScope = CanvasDrawScope()
        MaskCache.drawScope = drawScope
      }
      val params = drawScope.drawParams
      val layoutDirection = scope.params.layoutDirection
      val androidBitmap = bitmap.bitmap
      val width = androidBitmap.width.toFloat()
      val height = androidBitmap.height.toFloat()
      // Packs the bitmap's width and height as float raw bits, width high and height low, the
      // layout used for Compose sizes here.
      val bitmapSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
      // The shared draw scope's density, layout direction, canvas and size are swapped in for this
      // drawing and restored afterwards, because the same CanvasDrawScope stays in MaskCache
      // across calls.
      val previousDensity = params.density
      val previousLayoutDirection = params.layoutDirection
      val previousCanvas = params.canvas
      val previousSize = params.size
      params.density = scope
      params.layoutDirection = layoutDirection
      params.canvas = canvas
      params.size = bitmapSize
      canvas.save()
      DrawScopes.drawRect(drawScope, Colors.Transparent, 0L, drawScope.size(), 0.0f, null, 58)
      // After the transparent clear, a rectangle at offset 0 and a circle of the given radius are
      // drawn, both taking the packed (radius, radius) pair.
      DrawScopes.drawRect(
        drawScope, Graphics.color(4278190080L), 0L,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), 0.0f, null, 120
      )
      DrawScopes.drawCircle(
        drawScope, Graphics.color(4278190080L), radius,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), null, 0, 120
      )
      canvas.restore()
      params.density = previousDensity
      params.layoutDirection = previousLayoutDirection
      params.canvas = previousCanvas
      params.size = previousSize
      return bitmap
    }

    @JvmStatic
    fun absoluteScrollPosition(state: PagerState): Long {
      // Gives the absolute pixel offset: currentPage × pageSize, computed in Long, plus the
      // rounded fractional part. Example: page 3, pageSize 400 and fraction -0.25 give 1200 +
      // (-100) = 1100.
      val pageOffset = state.currentPage().toLong() * state.pageSize()
      return (state.currentPageOffsetFraction() * state.pageSize()).roundToLong() + pageOffset
    }
  }

  /**
   * The four abstract members take reflection objects and return reflection results; a concrete
   * subclass supplies them, and nothing in the companion calls them.
   */
  abstract fun getAccessor(type: Class<*>, field: Field): Method

  abstract fun getCanonicalConstructor(type: Class<*>): Constructor<*>

  abstract fun getRecordComponentNames(type: Class<*>): Array<String>

  abstract fun isRecord(type: Class<*>): Boolean
}
