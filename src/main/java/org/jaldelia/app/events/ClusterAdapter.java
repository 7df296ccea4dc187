/*
 * Shows each cluster name as a card in a two-column RecyclerView grid. onCreateViewHolder inflates
 * a card and keeps its views in a ClusterViewHolder. onBindViewHolder writes the name, the
 * background and an image chosen by exact name match. Each bind also sets a fresh
 * ClusterClickBinder on the item, which reads the holder's clusterName at tap time and passes it
 * to the listener. The constructor stores the list reference it is given, so getItemCount follows
 * that list's size.
 */
package org.jaldelia.app.events;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.festember17.app.R;

import java.util.List;

public final class ClusterAdapter extends RecyclerView.Adapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the XML layout params apply.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_cluster_item, viewGroup, false);

        return new ClusterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        ClusterViewHolder holder = (ClusterViewHolder) vHolder;

        // Stored on the holder so a tap reports the name bound now, not one from an earlier
        // position, since holders are reused while scrolling.
        holder.clusterName = clusters.get(position);
        holder.nameView.setText(clusters.get(position));
        // Set on every bind, like the image below, so nothing from a previous position stays on a
        // recycled card.
        holder.cardView.setBackgroundResource(R.drawable.background);

        // Matches exact, case-sensitive names as ClusterNameFunc gives them: "english_lits" arrives
        // as "English lits". A name with no case shows no image, so a recycled holder keeps none
        // of another cluster's.
        switch (clusters.get(position)) {

            case "Arts":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.arts));

                break;


            case "Photography":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.photography));

                break;
            case "Dance":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.dance));

                break;


            case "English lits":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.englishlits));

                break;


            case "Telugu lits":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.englishlits));

                break;

            case "Fashion":

                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.fashion));

                break;

            case "Tamil lits":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.englishlits));

                break;

            case "Music":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.music));
                break;

            case "Dramatics":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.drama));
                break;

            case "Hindi lits":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.hindilits));
                break;

            case "Shrutilaya":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.shruthilaya));
                break;

            case "Workshops":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.workshops));
                break;

            case "Guest lectures":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.guest_lectures));
                break;

            case "Proshows":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.proshows));
                break;

            case "Others":
                holder.imageView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(holder.imageView.getContext(), R.drawable.other));
                break;

            default:
                holder.imageView.setImageDrawable(null);
                break;
        }
        // A new listener per bind ties the tap to this holder. It reads the listener through the
        // adapter, which is why that field is package-visible.
        holder.itemView.setOnClickListener(new ClusterClickBinder(this, holder));
    }

    @Override
    public final int getItemCount() {
        // clusters must be non-null; an empty list shows no cards.
        return clusters.size();
    }

    /**
     * Index-aligned with adapter positions and read with get(position) on each bind.
     */
    private List<String> clusters;
    /**
     * Package-private so ClusterClickBinder can read it; when null, taps do nothing.
     */
    ClusterClickListener listener;

    public ClusterAdapter(List<String> clusters, ClusterClickListener listener) {
        this.clusters = clusters;
        this.listener = listener;
    }

    /**
     * Looks up the card's views by id once per inflated view, so binds do not search the layout
     * again.
     */
    public final class ClusterViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        /**
         * Not final, because the same holder is rebound to different clusters as the list scrolls.
         */
        public String clusterName;
        public final CardView cardView;
        public final TextView nameView;
        public final ImageView imageView;

        public ClusterViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cardView = itemView.findViewById(R.id.cardview_clusterlist);
            nameView = itemView.findViewById(R.id.textview_cluster_name);
            imageView = itemView.findViewById(R.id.cluster_image);
        }
    }

    /**
     * Receives the title-cased cluster name of the tapped card.
     */
    public interface ClusterClickListener {
        void onClusterClick(String cluster);
    }


}
