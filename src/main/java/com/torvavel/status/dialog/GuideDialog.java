/*
 * Sets the guide layout as its content and waits for a tap on the view with id ll_guide. That tap
 * dismisses the dialog, so the guide closes only when that view, usually the root, receives the
 * click.
 */
package com.torvavel.status.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvavel.status.R;

/**
 * A short guide to the app, shown on the first run. A tap anywhere closes it.
 */
public class GuideDialog extends Dialog {

    public GuideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide);
        findViewById(R.id.ll_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
