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
        // Does nothing while ErrorMapper reports an error, leaving the dialog open.
        if (ErrorMapper.hasError()) return;

        dialog.dismiss();
        // Called only after the dialog is dismissed.
        ActMain.onRateDismissed(activity);
    }
}
