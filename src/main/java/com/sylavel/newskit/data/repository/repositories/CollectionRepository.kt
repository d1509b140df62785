/*
 * Repository contract for Collection items, typed by the shared Repository interface.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.Repository
import com.sylavel.newskit.data.api.model.Collection

interface CollectionRepository : Repository<Collection>
