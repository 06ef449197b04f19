/*
 * Fulfils the framework's init step as a no-op, and the listener is never called.
 */
package lib.core.libpayoppo;

import o693.b760.InitListener;
import o693.d779.BaseInit;

public class SDKInit extends BaseInit{

	@Override
	public void onInit(InitListener listener) {
	}
	
}
