/*
 * Adds nothing to ConfigBaseAdapter, which is itself empty.
 */
package com.ixdaro.config.adapter;

public class GoogleAdapter extends ConfigBaseAdapter {
}
