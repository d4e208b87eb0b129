package com.ixdaro.ad.adapter;

// The ad services are not part of this build.
public class AdBaseAdapter {
}
