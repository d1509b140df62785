package com.news.screens.errors.network

import java.io.IOException

/**
 * The server answered without the body the request needed.
 */
class ResponseWithoutBodyException : IOException("The response has no body")
