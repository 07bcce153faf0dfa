/*
 * A GL view that installs the renderer when built and keeps itself in a static field, so the last
 * view constructed can be fetched anywhere without holding a reference.
 */
package com.miterix.android;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class PhoenixGLSurfaceView extends GLSurfaceView {
	private static PhoenixGLSurfaceView m_SurfaceView;

	public PhoenixGLSurfaceView(Context context) {
		super(context);
		setRenderer(new PhoenixRenderer());
		m_SurfaceView = this;
	}

	public static PhoenixGLSurfaceView GetSurfaceView() {
		return m_SurfaceView;
	}

	public void onSpecialPause() {
		onPause();
	}

	public void onSpecialResume() {
		onResume();
	}
}
