package com.jalrelor.turtlenew.base;

/**
 * A fragment that shows a loading dialog while its requests run.
 */
public abstract class LoadingFragment extends BaseFragment {
}
