/*
 * Deletes a list of files in the background while a dialog shows the count, percentage and current
 * file name, then leaves selection mode and reloads the collection. onPreExecute builds and shows
 * the dialog, doInBackground deletes each file and asks MediaScannerConnection to scan its path,
 * onProgressUpdate updates the dialog, and onPostExecute dismisses it and calls the presenter
 * obtained from callback. The volatile cancelled flag stops the loop before the next file.
 * callback must be assigned before the task finishes, because the constructor does not set it.
 */
package app.collection.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;


import app.export.encode.Ids;
import app.export.encode.Layouts;
import app.export.encode.ViewIds;

import java.io.File;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class DeleteFilesTask extends AsyncTask<Integer, String, Integer> {
    public androidx.appcompat.app.AlertDialog dialog;
    public Context context;
    public List<? extends File> files;
    public Callback callback;
    /**
     * Loop bound from the constructor; iterations past files.size() still advance progress but
     * delete nothing.
     */
    public int fileCount;
    public ProgressBar progressBar;
    public TextView fileNameView;
    public TextView countView;
    public TextView percentView;
    /**
     * Set from the "max" message to execute's first argument; it must be non-zero, because the
     * percentage divides by it.
     */
    public int maxCount;

    public volatile boolean cancelled = false;

    public final void sleep(int ms) {
        try {
            Thread.currentThread().sleep(ms);
        } catch (InterruptedException e) {
            Timber.e(e);
        }
    }

    @Override
    public Integer doInBackground(Integer... args) {
        int progress = 0;

        // The "A" in the third slot is ignored, because onProgressUpdate reads only the first two
        // values of a "max" message.
        publishProgress("max", Integer.toString(args[0]),"A");
        sleep(300);

        for (int i = 0; i < fileCount; ++i) {
            // Counts iterations from 1, so after the third file the dialog shows 3.
            ++progress;
            String path = null;
            if(cancelled)
                break;
            if (i < files.size()) {
                publishProgress("progress", Integer.toString(progress), files.get(i).getName());
                path = files.get(i).getAbsolutePath();
                // The result of delete is ignored, and the scan below still runs for a file that
                // was not removed.
                files.get(i).delete();
            }
            if (path != null) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            }
        }
        sleep(300);

        return null;
    }

    @Override
    public void onProgressUpdate(String[] values) {
        if (values[0].equals("progress")) {
            progressBar.setProgress(Integer.parseInt(values[1]));
            countView.setText(String.format(Locale.getDefault(), "%s / %d", values[1], maxCount));
            // Integer division truncates: 2 of 3 files shows 66%.
            percentView.setText((Integer.parseInt(values[1]) * 100 / maxCount) + "%");
            fileNameView.setText(values[2]);
        } else if (values[0].equals("max")) {
            maxCount = Integer.parseInt(values[1]);
            progressBar.setMax(maxCount);
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        dialog.dismiss();
        CollectionPresenter presenter = callback.getCollectionPresenter();
        presenter.setSelectionMode(false);
        presenter.loadItems();
    }

    @Override
    public void onPreExecute() {
        cancelled = false;
        LayoutInflater li = LayoutInflater.from(context);
        View customView = li.inflate(Layouts.delete_progress_layout, null);
        String title = context.getResources().getString(Ids.delete);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        // title, negative button, custom view and cancel listener are set through the builder
        builder.setTitle(title);
        builder.setNegativeButton(context.getText(Ids.cancel), (dialog1, which) -> { cancelled = true; });
        builder.setView(customView);
        // Any dismissal, including the one in onPostExecute, sets cancelled; onPreExecute clears
        // it again at the start of each run.
        builder.setOnDismissListener(dialog1 -> { cancelled = true; });
        dialog = builder.create();

        dialog.show();

        progressBar = (ProgressBar) dialog.findViewById(ViewIds.delete_progress_bar);

        fileNameView = (TextView) dialog.findViewById(ViewIds.delete_file_name);
        countView = (TextView) dialog.findViewById(ViewIds.delete_count);
        percentView = (TextView) dialog.findViewById(ViewIds.delete_percentage);
    }


    public DeleteFilesTask(Context context, int fileCountBs, List<? extends File> files) {
        this.context = context;
        this.files   = files;
        this.fileCount = fileCountBs;
    }

    public interface Callback {
        CollectionPresenter getCollectionPresenter();
    }

    @Override
    public void onCancelled(Integer result) {
        cancelled = true;
    }

    @Override
    public void onCancelled() {
        cancelled = true;
    }
}
