package com.ixdaro.sns.adapter;

// The social services are not part of this build.
public class SNSBaseAdapter {
}
