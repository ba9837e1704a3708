/*
 * Shows a dialog in a custom style that covers the whole window, with a translucent status bar and
 * no background dimming.
 */
package com.ralterix.videogallery.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public final class CustomDialog extends Dialog {
   public CustomDialog(Context context) {
      super(context, com.ralterix.peoplefilm.R.style.CustomDialogStyle);
   }

   @Override
   public final void show() {
      Window window = this.getWindow();
      if (window != null) {
         // -1 is MATCH_PARENT, so width and height both fill the window.
         window.setLayout(-1, -1);
         // WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
         window.addFlags(67108864);
         window.setDimAmount(0.0F);
      }

      // Window settings are applied before the base show() displays the dialog.
      super.show();
   }
}
