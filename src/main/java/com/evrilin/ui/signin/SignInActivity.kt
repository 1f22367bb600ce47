/*
 * Hosts the sign-in navigation graph in a NavHostFragment, passing the launching intent's extras
 * to the graph as start arguments.
 */
package com.evrilin.ui.signin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import com.evrilin.R

class SignInActivity : AppCompatActivity(R.layout.activity_sign_in) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// On recreation the fragment manager restores the existing host, so replacing it again
		// would discard its back stack.
		if (savedInstanceState == null) {
			val navigationFragment = NavHostFragment.create(R.navigation.sign_in_graph, intent.extras)
			supportFragmentManager.commit {
				replace(R.id.sign_in_content, navigationFragment)
				setPrimaryNavigationFragment(navigationFragment)
			}
		}
	}
}
