package app.size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
   RealSizeResolver DEFAULT = createDefault();

   static RealSizeResolver createDefault() {
      // Reads Size2.AUTO so that Size2 is initialized first.
      Size2 size = Size2.AUTO;
      return new RealSizeResolver();
   }

   /**
    * Takes a Continuation, so Kotlin callers see this as a suspending call.
    */
   Object getSize(Continuation continuation);
}
