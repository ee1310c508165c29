package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment in the renamed form that the app calls, on the
 * platform Fragment: a_8 is onCreate, a is onCreateView, b is onActivityCreated, a_4 gives the
 * context and a_5 the activity.
 */
public class Fragment extends android.app.Fragment {

	public void a_8(Bundle savedInstanceState) {
	}

	public View a(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	public void b(Bundle savedInstanceState) {
	}

	public final Context a_4() {
		return getContext();
	}

	public final Activity a_5() {
		return getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a_8(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		b(savedInstanceState);
	}
}
