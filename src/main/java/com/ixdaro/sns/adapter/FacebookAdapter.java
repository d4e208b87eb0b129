/*
 * Empty subclass of SNSBaseAdapter, with no members of its own.
 */
package com.ixdaro.sns.adapter;

public class FacebookAdapter extends SNSBaseAdapter {
}
