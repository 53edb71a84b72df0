package c.d.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry here serves, under the shrunk
 * name the app calls it by: a progress dialog with a spinner over a label. Only the members the app uses.
 */
public class e {

    /** The HUD's styles; the app asks for the spinner. */
    public enum b_2 {
        SPIN_INDETERMINATE
    }

    /** The dialog. */
    public a_2 a;

    /** Dim amount behind the dialog. */
    public float b;

    /** Animation speed. */
    public int f = 1;

    /** Finished: the dialog was dismissed. */
    public boolean g;

    public e(Context context) {
        a = new a_2(context);
    }

    /** Sets the style; the spinner is the only one. */
    public e b(b_2 style) {
        return this;
    }

    /** Dismisses the dialog. */
    public void a() {
        g = true;
        if (a != null && a.isShowing()) {
            a.dismiss();
        }
    }

    public class a_2 extends Dialog {

        /** The label's text. */
        public String g;

        /** The label, made with the dialog. */
        public TextView e;

        a_2(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(getContext()));
            e = new TextView(getContext());
            e.setText(g);
            layout.addView(e);
            setContentView(layout);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setDimAmount(b);
        }
    }
}
