/*
 * Main-thread handler for billing status. Message 10000 carries text from
 * PurchaseListener.onInitFinish, which is shown as a long toast before the activity's progress
 * dialog is closed; other codes are ignored.
 */
package org.valdebex.cpp;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 对话框处理器
public final class DialogHandler extends Handler {
	private AppActivity activity;
	
	public DialogHandler(Activity activity) {
		this.activity = (AppActivity) activity;
	}
	@Override
	public final void handleMessage(Message message) {
	    super.handleMessage(message);  
    	switch(message.what)  
    	{  
            case 10000:  
             {  
            	 String text = (String) message.obj;
            	 Toast.makeText(activity, text, Toast.LENGTH_LONG).show(); // 显示结果
            	 activity.dismissProgress(); 
            	 break;
             } 
            default:
            	break;  
    	} 
    }	  
}
