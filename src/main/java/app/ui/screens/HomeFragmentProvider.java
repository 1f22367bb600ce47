/*
 * Supplies one value from a HomeFragment on demand, with the tag choosing which. Tag 0 returns the
 * fragment's view model store, and any other tag returns its arguments Bundle.
 */
package app.ui.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evrilin.ui.home.presentation.HomeFragment;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentProvider implements Function0 {
     public final int tag;
     public final HomeFragment fragment;

     public HomeFragmentProvider(HomeFragment fragment, int tag) {
          this.tag = tag;
          this.fragment = fragment;
     }

     @Override
     public final Object invoke() {
          switch(this.tag) {
          case 0:
               return this.fragment.getViewModelStore();
          default:
               Fragment fragment = this.fragment;
               Bundle arguments = fragment.getArguments();
               // When the arguments are missing, ErrorReporter.report is called with the fragment
               // and a two-part message, and null is returned.
               if (arguments == null) {
                    ErrorReporter.report(fragment, "Fragment ", " has null arguments");
                    arguments = null;
               }

               return arguments;
          }
     }
}
