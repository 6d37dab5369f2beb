// 替身：Cocos2d-x 引擎 Java 端的 Cocos2dxGLSurfaceView，一个不带渲染器的 GLSurfaceView。
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
	public Cocos2dxGLSurfaceView(Context context)
	{
		super(context);
	}
}
