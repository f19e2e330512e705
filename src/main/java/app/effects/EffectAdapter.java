/*
 * Supplies a grid of effect cells, each pairing a label with a drawable taken from two parallel
 * arrays given at construction, with getView filling a grid_item layout for each position.
 */
package app.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hub.durgamataphotoframe.R;

public class EffectAdapter extends BaseAdapter{
	public Context context;		
	public final int[] imageIds;		
	public final String[] labels;		
	/**
	 * labels and imageIds are matched by position, so imageIds needs at least labels.length
	 * entries or getView throws for the later cells.
	 */
	public EffectAdapter(Context context, String[] labels, int[] imageIds) {
		
		this.context = context;
		this.imageIds=imageIds;
		this.labels=labels; 
	} 
	@Override
	public int getCount() {
		// The cell count comes from labels alone.
		return labels.length;
	}
	@Override
	public Object getItem(int position) {
		return null;
	} 
	@Override
	public long getItemId(int position) { 
		return 0;
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
		// A recycled convertView is reused as it is, and a new grid_item is inflated only when
		// none is given; its text and image are always overwritten below, so a reused cell shows
		// no stale content.
		if (convertView == null) {
 
			// get layout from grid_item.xml
			convertView = inflater.inflate(R.layout.grid_item, null);
		}
 
		// set value into textview
		TextView textView = convertView
				.findViewById(R.id.grid_text);
		
		ImageView imageView = convertView.findViewById(R.id.logo);
		textView.setText(labels[position]);
		textView.setPadding(0, 0, 0, 20);
		imageView.setImageResource(imageIds[position]);
 
		return convertView; 
		 
	}
 
}
