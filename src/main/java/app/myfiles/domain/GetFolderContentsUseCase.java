/*
 * Fetches one page of a folder's items by passing the folder id and an offset to
 * DocumentRepository.getMyFiles. run follows the Kotlin suspending-call form: it takes a
 * Continuation and returns whatever the repository returns, either the paged result or a
 * suspension marker. Params pairs the folder id with the offset as a value object whose equality
 * compares both fields.
 */
package app.myfiles.domain;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.actions.UseCase;
import app.di.factory.DocumentRepository;
import app.model.PagedData;
import app.model.QuiverItem;

public final class GetFolderContentsUseCase extends UseCase<PagedData<List<QuiverItem>>, GetFolderContentsUseCase.Params> {
    public final DocumentRepository documentRepository;

    public GetFolderContentsUseCase(DocumentRepository documentRepository) {
        if (documentRepository != null) {
            this.documentRepository = documentRepository;
        } else {
            Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
            throw null;
        }
    }

    @Override
    public Object run(final GetFolderContentsUseCase.Params params, final Continuation<? super PagedData<List<QuiverItem>>> completion) {
        // The repository takes the id as text, so a folderId of 42 becomes "42" and -1 becomes
        // "-1".
        final String folderId = String.valueOf(params.folderId);
        return this.documentRepository.getMyFiles(folderId, params.offset, completion);
    }

    public static final class Params {
        public final long folderId;
        public final int offset;

        public Params(final long folderId, final int offset) {
            this.folderId = folderId;
            this.offset = offset;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Params) {
                    Params other = (Params) o;
                    if (this.folderId == other.folderId && this.offset == other.offset) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals. For example, folderId 1 and offset 20 give 1 *
            // 31 + 20 = 51.
            return Long.hashCode(this.folderId) * 31 + Integer.hashCode(this.offset);
        }

        @Override
        public String toString() {
            return "Params(folderId=" + this.folderId + ", offset=" + this.offset + ")";
        }
    }
}
