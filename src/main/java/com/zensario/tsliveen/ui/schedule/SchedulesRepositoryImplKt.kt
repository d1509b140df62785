package com.zensario.tsliveen.ui.schedule
