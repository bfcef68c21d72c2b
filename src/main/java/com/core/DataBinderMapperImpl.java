package com.core;

import androidx.databinding.DataBinderMapper;

/** The mapper of the core library, which brings no layouts into this app. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
