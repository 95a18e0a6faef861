package com.quariza.sdk.bean;

parcelable ApnBean;
