package com.ixdaro.config.adapter;

// The remote-config services are not part of this build.
public class ConfigBaseAdapter {
}
