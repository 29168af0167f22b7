/*
 * Each call to c() takes a SignalProvider from the stored requestProvider and an mq3 from t33.b(),
 * and returns a new pg1 built from both, so nothing is reused between calls.
 */
package app.ads;

import com.google.android.gms.internal.ads.gj4;
import com.google.android.gms.internal.ads.mq3;
import com.google.android.gms.internal.ads.pg1;
import com.google.android.gms.internal.ads.pi4;
import com.google.android.gms.internal.ads.t33;

public final class AdSignalSupplier
    implements pi4
{

	private final gj4 requestProvider;

	public AdSignalSupplier(gj4 requestProvider, gj4 otherProvider)
	{
		this.requestProvider = requestProvider;
	}

	@Override
	public final Object c()
	{
		SignalProvider signalProvider = (SignalProvider)requestProvider.c();
		mq3 executor = t33.b();
		return new pg1(signalProvider, executor);
	}
}
