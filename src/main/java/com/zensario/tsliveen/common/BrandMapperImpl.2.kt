package com.zensario.tsliveen.common
