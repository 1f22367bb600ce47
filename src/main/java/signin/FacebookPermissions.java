/*
 * Fixed list of thirteen page, ads, business and profile permission strings, built once when the
 * class initializes.
 */
package signin;

import java.util.List;

import app.collections2.AppUtils;

public abstract class FacebookPermissions {
   public static final List requiredPermissions;

   static {
      requiredPermissions = AppUtils.listOfArgs(new String[]{"pages_manage_ads", "pages_manage_metadata", "pages_manage_engagement", "pages_read_engagement", "pages_read_user_content", "pages_show_list", "pages_messaging", "ads_management", "ads_read", "business_management", "page_events", "public_profile", "email"});
   }
}
