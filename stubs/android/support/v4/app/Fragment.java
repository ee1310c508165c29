package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the platform Fragment, whose onCreate,
 * onCreateView, onActivityCreated, getContext and getActivity the app overrides and calls.
 */
public class Fragment extends android.app.Fragment {
}
