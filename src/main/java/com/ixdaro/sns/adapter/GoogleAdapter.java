/*
 * Adds nothing to SNSBaseAdapter; the body is empty.
 */
package com.ixdaro.sns.adapter;

public class GoogleAdapter extends SNSBaseAdapter {
}
