package appcompat

import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher's base activity under the name LaunchActivity (Java) extends: AppCompat's activity.
 * A class, not a typealias, because a Java class cannot extend a Kotlin typealias.
 */
abstract class EmailCreator : AppCompatActivity()
