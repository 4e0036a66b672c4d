/*
 * Shows a list of status strings in a RecyclerView, with one row per array entry and three actions
 * on each row. onCreateViewHolder inflates the row layout, and StatusViewHolder finds the row's
 * text view and three image buttons. onBindViewHolder sets the row text and attaches listeners.
 * Each listener reads the row's current adapter position when clicked, then copies that status to
 * the clipboard or sends it as plain text through the system chooser. The adapter's context is
 * used for system services, starting activities and toasts.
 */
package com.torvavel.status.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvavel.status.R;
import com.torvavel.status.util.AppUtils;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

    /**
     * Never null-checked, so it must be non-null before getItemCount runs. It is also indexed
     * directly by each row's adapter position.
     */
    private String[] statuses;

    private Context context;
    /**
     * Shared by all rows: every bind replaces it with a new Intent. A share click uses whichever
     * Intent was created most recently and overwrites its EXTRA_TEXT.
     */
    private Intent shareIntent;


    public StatusAdapter(Context context, String[] statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getItemCount() {
        return statuses.length;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StatusViewHolder holder, int position) {
        // Stops RecyclerView from reusing this holder for another position, so the listeners
        // attached below stay with this row.
        holder.setIsRecyclable(false);
        // The row text and every click handler take the index from holder.getAdapterPosition() when
        // they run, not from the position argument.
        holder.valueText.setText(statuses[holder.getAdapterPosition()]);

        shareIntent = new Intent();

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null; the clipboard step is then skipped, but the
                // snackbar and toast still appear.
                if (cm != null) {
                    cm.setText(statuses[holder.getAdapterPosition()]);
                }
                Snackbar.make(holder.root, statuses[holder.getAdapterPosition()], Snackbar.LENGTH_SHORT).show();

                Toast.makeText(context, R.string.share_copy, Toast.LENGTH_SHORT).show();
            }
        });

        holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int message;
                int length = Toast.LENGTH_LONG;

                // WhatsApp is targeted only when the check reports the package installed.
                // Otherwise no activity is started and only a short "not installed" toast is
                // shown.
                if (AppUtils.isPackageInstalled("com.whatsapp", context.getPackageManager())) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // Limits the send to the WhatsApp app, so the chooser offers only its targets.
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_TEXT, statuses[holder.getAdapterPosition()]);
                    context.startActivity(Intent.createChooser(share, context.getString(R.string.share_whatsapp)));

                    message = R.string.share_whatsapp;
                } else {
                    message = R.string.no_whatsapp;
                    length = Toast.LENGTH_SHORT;
                }

                // Long toast after launching the share, short toast when the app is missing.
                Toast.makeText(context, message, length).show();
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, statuses[holder.getAdapterPosition()]);
                shareIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_other)));

                Toast.makeText(context, R.string.share_other, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Inner (non-static) holder; the adapter reads its private fields directly, which Java allows
     * between nested and outer classes.
     */
    class StatusViewHolder extends RecyclerView.ViewHolder {

        private View root;
        private TextView valueText;
        private ImageView copyButton;
        private ImageView whatsappButton;
        private ImageView shareButton;


        /**
         * Looks up the four views once per inflated row, so binding never calls findViewById.
         */
        private StatusViewHolder(View root) {
            super(root);
            this.root = root;
            valueText = root.findViewById(R.id.tv_recycler_value);
            copyButton = root.findViewById(R.id.img_status_copy);
            whatsappButton = root.findViewById(R.id.img_status_whatsapp);
            shareButton = root.findViewById(R.id.img_status_share);
        }

    }

}
