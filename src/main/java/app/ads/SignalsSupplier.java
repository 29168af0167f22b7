/*
 * Builds a signal-generation request each time c() is called. It reads a z43 builder, a
 * SignalRequest, an r71 and an nh1 from its four providers, and configures the builder with
 * t43.GENERATE_SIGNALS, the input and a timeout in seconds. It then hands the finished d43, with a
 * SignalCallback, to bq3.r and returns that same object.
 */
package app.ads;

import com.google.android.gms.internal.ads.bk0;
import com.google.android.gms.internal.ads.bq3;
import com.google.android.gms.internal.ads.d43;
import com.google.android.gms.internal.ads.gj4;
import com.google.android.gms.internal.ads.nh1;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.pi4;
import com.google.android.gms.internal.ads.r71;
import com.google.android.gms.internal.ads.s71;
import com.google.android.gms.internal.ads.t43;
import com.google.android.gms.internal.ads.z43;

import java.util.concurrent.TimeUnit;

import adsconfig.AdConfig;

public final class SignalsSupplier
    implements pi4
{

	private final gj4 requestProvider;
	private final gj4 tokenProvider;
	private final gj4 configProvider;
	private final gj4 signalProvider;

	public SignalsSupplier(gj4 requestProvider, gj4 tokenProvider, gj4 configProvider, gj4 signalProvider)
	{
		this.requestProvider = requestProvider;
		this.tokenProvider = tokenProvider;
		this.configProvider = configProvider;
		this.signalProvider = signalProvider;
	}

	@Override
	public final Object c()
	{
		z43 builder = (z43)requestProvider.c();
		// tokenProvider and configProvider are cast directly to SignalConfig and s71 rather than
		// unwrapped through c(), so they must be instances of those types or a ClassCastException
		// is thrown.
		SignalRequest signalInput = ((SignalConfig) tokenProvider).c();
		r71 configPrefs = ((s71)configProvider).c();
		nh1 callback = (nh1) signalProvider.c();
		// The AdConfig value under ow.q5 must be an Integer; a value of 30 is passed to i() as 30
		// with TimeUnit.SECONDS.
		d43 request =
			builder.b(
				t43.GENERATE_SIGNALS,
				configPrefs.c()
			)
			.f(signalInput)
			.i(
				((Integer) AdConfig.getInstance().get(ow.q5)).intValue(),
				TimeUnit.SECONDS
			)
			.a();
		bq3.r(request, new SignalCallback(callback), bk0.a);
		return request;
	}
}
