/*
 * Home screen: a two-cell grid fed from the parallel labels and imageIds arrays, where a tap opens
 * LoadImage.
 */
package com.hub.durgamataphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.effects.EffectAdapter;

public class MainActivity extends Activity {

	static final String[] labels = {"Gallery", "Camera"};
	static final int[] imageIds = {R.drawable.gallery, R.drawable.camera};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		GridView gridView = findViewById(R.id.gridView);
		gridView.setAdapter(new EffectAdapter(this, labels, imageIds));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, LoadImage.class);
				// The position doubles as LoadImage's source code: cell 0 is GALLERY and cell 1 is
				// CAMERA, so the order of the arrays must match those constants.
				intent.putExtra(LoadImage.EXTRA_SOURCE, position);
				startActivity(intent);
			}
		});
	}
}
