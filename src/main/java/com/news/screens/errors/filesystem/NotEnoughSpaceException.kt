package com.news.screens.errors.filesystem

import java.io.IOException

/**
 * A download was refused because the storage it would go to has too little free space for it.
 */
class NotEnoughSpaceException : IOException("Not enough space to store the file")
