package app.update;

import app.dialog.comment.VersionUpdateDialog;

/** The update dialog's callback: it holds the presenter that runs the download. */
public class VersionDialogCallback implements VersionUpdateDialog.VersionCallback {
    public final UpdatePresenter presenter;

    public VersionDialogCallback(UpdatePresenter presenter) {
        this.presenter = presenter;
    }
}
