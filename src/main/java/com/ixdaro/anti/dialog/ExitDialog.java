/*
 * A dialog that can't be cancelled and has one button. That button dismisses the dialog and ends
 * the process, so the dialog is a dead end for the user.
 */
package com.ixdaro.anti.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorrato.zenmatch.onnect.puzzle.R;

public class ExitDialog extends Dialog {

    public ExitDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        initView();
    }

    private void initView() {
        findViewById(R.id.exit_btn).setOnClickListener(v -> {
            dismiss();
            System.exit(0);
        });
    }
}
