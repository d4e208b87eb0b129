package com.ixdaro.analytics.adapter;

// The Google analytics services are not part of this build.
public class GoogleAdapter {
}
