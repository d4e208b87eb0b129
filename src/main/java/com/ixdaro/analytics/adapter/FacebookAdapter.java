package com.ixdaro.analytics.adapter;

// The Facebook analytics services are not part of this build.
public class FacebookAdapter {
}
