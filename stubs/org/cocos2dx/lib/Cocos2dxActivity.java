/*
 * Stand-in for the cocos2d-x engine's Java activity: it builds its content from onCreateView()
 * and onCreateLayout(view). The engine's native side is libcocos2dcpp (stubs/cocos2dcpp.c).
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup layout = onCreateLayout(onCreateView());
		setContentView(layout);
		Log.i("cocos2dx", "content: " + layout.getClass().getSimpleName() + " holding "
				+ layout.getChildAt(0).getClass().getSimpleName());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public abstract ViewGroup onCreateLayout(Cocos2dxGLSurfaceView surfaceView);
}
