package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import app.res.ErrorMapper;
import kynguyen.app.magnifier.view.activity.ActMain;

public class DismissDialogClickListener implements View.OnClickListener {
    public final ActMain activity;
    public final Dialog dialog;

    public DismissDialogClickListener(ActMain activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Does nothing on a second tap within the double-tap gate, leaving the dialog open.
        if (ErrorMapper.isDoubleTap()) return;

        dialog.dismiss();
        // Called only after the dialog is dismissed.
        ActMain.onRateDismissed(activity);
    }
}
