package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry here serves: a progress dialog
 * with a spinner over a label. Only the members the app uses.
 */
public class KProgressHUD {

    /** The HUD's styles; the app asks for the spinner. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    /** The dialog. */
    public ProgressDialog dialog;

    /** Dim amount behind the dialog. */
    public float dimAmount;

    /** Animation speed. */
    public int animateSpeed = 1;

    /** Finished: the dialog was dismissed. */
    public boolean finished;

    public KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
    }

    /** Sets the style; the spinner is the only one. */
    public KProgressHUD setStyle(Style style) {
        // Ignores the style; the real HUD also has pie, annular and bar styles.
        return this;
    }

    /** Dismisses the dialog. */
    public void dismiss() {
        finished = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public class ProgressDialog extends Dialog {

        /** The label's text. */
        public String label;

        /** The label, made with the dialog. */
        public TextView labelView;

        ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(getContext()));
            labelView = new TextView(getContext());
            labelView.setText(label);
            layout.addView(labelView);
            setContentView(layout);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setDimAmount(dimAmount);
        }
    }
}
