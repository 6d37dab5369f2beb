// 替身：Cocos2d-x 引擎 Java 端的 Cocos2dxActivity。没有渲染器，也不加载原生库，
// onCreate 只把 onCreateView() 给出的游戏视图放上屏幕。
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	// 游戏视图，由子类给出
	public abstract Cocos2dxGLSurfaceView onCreateView();
}
