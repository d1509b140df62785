/*
 * Describes a layout blueprint as a tree in which a Blueprint has columns and each column has
 * rows, all Java-serializable. No equals is overridden, so two blueprints compare by identity.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class Blueprint : Serializable {
    var type: String? = null
    var columnCount: Int = 0
    var columns: List<Column>? = null

    constructor()

    @Suppress("CopyConstructorMissingCall")
    constructor(from: Blueprint) {
        this.type = from.type
        this.columnCount = from.columnCount
        // Copies the tree deeply: each Column is rebuilt, and its constructor in turn rebuilds
        // each Row, so the copy and the source never share a list.
        this.columns = from.columns?.map { column -> Column(column) }
    }

    open class Row : Serializable {
        var type: String? = null
        var id: String? = null

        constructor()

        @Suppress("CopyConstructorMissingCall")
        constructor(from: Row) {
            this.type = from.type
            this.id = from.id
        }
    }

    open class Column : Serializable {
        var rowCount: Int = 0
        var priority: Int = 0
        var rows: List<Row>? = null

        constructor()

        @Suppress("CopyConstructorMissingCall")
        constructor(from: Column) {
            this.rowCount = from.rowCount
            this.priority = from.priority
            this.rows = from.rows?.map { row -> Row(row) }
        }
    }
}
