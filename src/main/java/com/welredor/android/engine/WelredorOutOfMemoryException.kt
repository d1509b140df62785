package com.welredor.android.engine

class WelredorOutOfMemoryException(cause: OutOfMemoryError) : RuntimeException(cause)
