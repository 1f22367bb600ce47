/*
 * Binds one recent location to a one-argument callback, so the pair can be passed on as a
 * no-argument click handler. Both type branches pass the stored location to the callback, and the
 * method returns Unit.
 */
package addresssearch;

import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each instance calls the callback with the same stored location every time it is invoked.
 */
public final class RecentLocationClickAction implements Function0 {
   public final int type;
   public final Function1 callback;
   public final RecentLocationBo location;

   public RecentLocationClickAction(Function1 callback, RecentLocationBo location, int type) {
      this.type = type;
      this.callback = callback;
      this.location = location;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0: {
            this.callback.invoke(this.location);
            break;
         }
         default: {
            this.callback.invoke(this.location);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
