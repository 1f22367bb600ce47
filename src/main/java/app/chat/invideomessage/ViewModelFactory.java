/*
 * Supplies a lazily built, locked ComposableResult holding one option entry, fetched inside a
 * replace group.
 */
package app.chat.invideomessage;

import app.callbacks.Composer;

import decode.OptionKeys;
import decode.OptionValue;

import kotlin.jvm.functions.Function2;

import options.ComposableResult;

public final class ViewModelFactory implements Function2 {
   public static final ViewModelFactory instance = new ViewModelFactory();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      composer.startReplaceGroup(-1828585841);
      // Built once and shared afterwards.
      if (ComposableResult.cached == null) {
         ComposableResult result = (ComposableResult) new ComposableResult().set(OptionKeys.KEY, new OptionValue());
         // Locked before it is stored, so later calls only ever read the locked instance.
         result.lock();
         ComposableResult.cached = result;
      }

      ComposableResult cached = ComposableResult.cached;
      // Null check on the shared value before it is returned.
      cached.getClass();
      composer.end(false);
      return cached;
   }
}
